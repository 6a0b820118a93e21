/*
 * Collects a name, phone number and address for the prize record whose id arrives as the "id"
 * extra, and posts them as JSON to the update-address endpoint. obtainData seeds mParams with the
 * user and record ids, verify adds the three form values, and reqSubmitAddress sends that same
 * map. obtainData must therefore have run before the first submit. The screen closes itself only
 * after a successful submit.
 */
package com.welderel.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityPrizeAddressBinding;

import java.util.LinkedHashMap;

public class PrizeAddressActivity extends ToolbarBaseActivity<ActivityPrizeAddressBinding> {
    /**
     * Holds the request body; it is filled by obtainData and verify and sent by reqSubmitAddress.
     * Each later submit overwrites the same keys.
     */
    private final LinkedHashMap<String, Object> mParams = new LinkedHashMap<>();

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, PrizeAddressActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected ActivityPrizeAddressBinding setContentLayout() {
        return ActivityPrizeAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("抽奖信息填写");
    }

    @Override
    protected void initEvent() {
        // The request is sent only when every field passes verify, which is also the step that
        // puts the form values into mParams.
        viewBinding.btnSubmit.setOnClickListener(v -> {
            if (verify()) {
                reqSubmitAddress();
            }
        });
    }

    @Override
    protected void obtainData() {
        mParams.put("userId", UserDb.readUserId());
        mParams.put("id", getIntent().getStringExtra("id"));
    }

    private void reqSubmitAddress() {
        showProgress("提交中...", false, false);
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.magazine.example/v5/user/readActivity/updateAddress", mParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                PrizeAddressActivity.this.dismissProgress();
                ToastUtils.show("提交成功");
                PrizeAddressActivity.this.finish();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the form stays open and shows the server's message, so the user can
                // submit again.
                PrizeAddressActivity.this.dismissProgress();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first empty one, showing that field's hint as
     * the message; values are checked only for emptiness, not format. Fields that passed before a
     * failure stay in mParams until the next attempt replaces them.
     */
    private boolean verify() {
        String name = viewBinding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(viewBinding.etName.getHint());
            return false;
        }
        mParams.put("name", name);
        String phone = viewBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(viewBinding.etPhone.getHint());
            return false;
        }
        mParams.put("phone", phone);
        String address = viewBinding.etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(viewBinding.etAddress.getHint());
            return false;
        }
        mParams.put("address", address);
        return true;
    }
}
