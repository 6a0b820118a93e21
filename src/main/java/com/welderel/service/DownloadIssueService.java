package com.welderel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welderel.net.service.GetArticleService;
import com.welderel.util.WeeklyUtil;

import java.io.File;

/**
 * Downloads the package of the issue named by the "issueId" extra into the weekly issue folder,
 * where it is unpacked; the download reports its progress in GloableParams.RECORD_ISSUE_PROGRESS.
 */
public class DownloadIssueService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String issueId = intent == null ? null : intent.getStringExtra("issueId");
		if (issueId != null) {
			File dir = new File(WeeklyUtil.getSDPath() + "/weekly/issue");
			dir.mkdirs();
			new GetArticleService().getIssueZipById(issueId, dir + "/" + issueId + ".zip");
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
