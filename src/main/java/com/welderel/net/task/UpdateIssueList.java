package com.welderel.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.welderel.bean.Issue;
import com.welderel.util.GloableParams;

import java.util.List;

/** Reloads the shared issue list from the issue table after a flag changed. */
public class UpdateIssueList extends AsyncTask<Void, Void, List<Issue>> {
	private final Context context;

	public UpdateIssueList(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	protected List<Issue> doInBackground(Void... params) {
		return GloableParams.ISSUE_MANAGE.getIssueList(context);
	}

	@Override
	protected void onPostExecute(List<Issue> result) {
		if (result != null) {
			GloableParams.ISSUELIST = result;
		}
	}
}
