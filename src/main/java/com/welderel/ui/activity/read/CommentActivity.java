/*
 * Hosts a CommentFragment in R.id.frame that shows comments for the id passed by startThis, with
 * "newest" as its order argument. initView builds the fragment, passing false as its last argument
 * only when commentFrom is "INTENT_KEY_COMMENT_FROM_AUDIO_ARTICLE". obtainData then adds it unless
 * the frame already holds one.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.AndroidBug5497Workaround;
import com.welderel.databinding.ActivityCommentBinding;
import com.welderel.ui.fragment.music.CommentFragment;

public class CommentActivity extends ToolbarBaseActivity<ActivityCommentBinding> {

    private String id;
    private CommentFragment commentFragment;

    public static void startThis(Context context, String id, String commentFrom) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("INTENT_KEY_COMMENT_FROM", commentFrom);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommentBinding setContentLayout() {
        return ActivityCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        baseBinding.baseTitle.setText("全部评论");
        id = getIntent().getStringExtra("id");
        String commentFrom = getIntent().getStringExtra("INTENT_KEY_COMMENT_FROM");
        if ("INTENT_KEY_COMMENT_FROM_AUDIO_ARTICLE".equals(commentFrom)) {
            commentFragment = CommentFragment.getInstance(id, "newest", false);
        } else {
            commentFragment = CommentFragment.getInstance(id, "newest", true);
        }
    }

    @Override
    protected void obtainData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager can already hold a CommentFragment
        // in the frame. That one is reused and the instance from initView is dropped, so two are
        // never stacked.
        if (fragmentManager.findFragmentById(R.id.frame) instanceof CommentFragment) {
            commentFragment = (CommentFragment) fragmentManager.findFragmentById(R.id.frame);
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame, commentFragment);
        // Allows the commit even if the activity state was already saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initEvent() {
    }
}
