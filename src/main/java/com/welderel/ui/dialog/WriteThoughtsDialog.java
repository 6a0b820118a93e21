/*
 * A bottom-anchored dialog where the user writes a comment on a text excerpt and submits it.
 * setValue stores the article id and excerpt and shows the excerpt. The confirm button checks the
 * input and sends id, excerpt, comment and the public checkbox to createExcerpt, with the dialog
 * itself as callback. onCreateExcerpt closes the dialog only on success. show toggles a night
 * overlay from the "nightSwitch" preference before displaying.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.welderel.R;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogWriteThoughtsBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.CreateExcerptCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.stx.xhb.xbanner.OnDoubleClickListener;

public class WriteThoughtsDialog extends BaseDialog<DialogWriteThoughtsBinding> implements CreateExcerptCallBack {

    /**
     * Created lazily on the first confirm tap and reused for later submissions from the same
     * dialog.
     */
    private UserModel userModel;

    /**
     * 文章id
     */
    private int id;

    /**
     * 摘录内容
     */
    private String value;


    public WriteThoughtsDialog(@NonNull Context context) {
        super(context, R.style.BottomTopDialogStyle);
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        return UIUtil.getScreenWidth(getContext());
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Tapping outside does not cancel, so the text typed so far is not lost by a stray touch.
        return false;
    }

    @Override
    protected DialogWriteThoughtsBinding getLayoutView() {
        return DialogWriteThoughtsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        viewBinding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        viewBinding.sure.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String sayInput = viewBinding.sayInput.getText().toString();
                // TextUtils.isEmpty only rejects zero length, so input made only of spaces still
                // passes and is submitted.
                if (TextUtils.isEmpty(sayInput)) {
                    ToastUtils.show("请填写评论哦");
                    return;
                }
                boolean publicToComment = viewBinding.publicToComment.isChecked();
                if (userModel == null) {
                    userModel = new UserModelImpl();
                }
                // If setValue was never called, id is 0 and value is null here.
                userModel.createExcerpt(id, value, sayInput, publicToComment, WriteThoughtsDialog.this);
            }
        });
    }

    /**
     * Writes straight into viewBinding, so the binding must already exist; returns this so calls
     * can be chained before show.
     */
    public WriteThoughtsDialog setValue(int id, String value) {
        this.id = id;
        this.value = value;
        viewBinding.content.setText(value);
        return this;
    }

    @Override
    public void onCreateExcerpt(boolean isSuc) {
        // On failure nothing happens here and the dialog stays open, so the user can tap confirm
        // again.
        if (isSuc) {
            ToastUtils.show("写感想成功");
            dismiss();
        }
    }

    public void show() {
        // The overlay is shown only when the stored flag is true and defaults to hidden when the
        // key is absent.
        boolean setting = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(setting ? View.VISIBLE : View.GONE);
        super.show();
    }
}
