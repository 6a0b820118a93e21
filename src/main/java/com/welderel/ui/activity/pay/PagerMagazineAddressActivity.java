/*
 * Collects delivery details for activating a subscription card and posts them with the activation
 * code to a backend endpoint. All request fields live in the shared mParams map. obtainData seeds
 * the fixed fields and the code passed in through start. onActivityResult adds the area fields
 * when the city picker returns, and verify copies the form fields in on each submit tap. The
 * submit request, which runs only after verify returns true, sends whatever the map holds at that
 * moment.
 */
package com.welderel.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityPagerMagazineAddressBinding;
import com.welderel.model.AreaModel;
import com.welderel.ui.dialog.DateType;
import com.welderel.ui.dialog.PickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class PagerMagazineAddressActivity extends ToolbarBaseActivity<ActivityPagerMagazineAddressBinding> {

    /**
     * Keys persist across submit attempts, so a value from an earlier verify or area pick stays
     * until it is overwritten; only email is ever removed.
     */
    private final LinkedHashMap<String, Object> mParams = new LinkedHashMap<>();

    /**
     * The code travels under the extra key "orderNo", and obtainData reads it back from that key
     * as activationCode.
     */
    public static void start(Context ctx, String activationCode) {
        Intent intent = new Intent(ctx, PagerMagazineAddressActivity.class);
        intent.putExtra("orderNo", activationCode);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("订阅卡激活");
    }

    @Override
    protected void obtainData() {
        mParams.put("activationFrom", "pro会员购买");
        mParams.put("userId", UserDb.readUserId());
        mParams.put("activationCode", getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initEvent() {
        // 选择区域
        viewBinding.tvArea.setOnClickListener(view -> CityChooseActivity.startForResult(this));
        // 选择时间
        viewBinding.tvDate.setOnClickListener(view ->
                new PickerDialogFragment()
                        .showTimerPicker(getSupportFragmentManager(), "", DateType.yyyy_MM_dd, new Date(),
                                (date, v) -> {
                                    // Locale.US keeps the formatted digits ASCII whatever the
                                    // device locale is, giving a four-digit year, two-digit month
                                    // and two-digit day.
                                    String time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
                                    viewBinding.tvDate.setText(time);
                                }));
        // 提交
        viewBinding.btnSubmit.setOnClickListener(view -> {
            // The request goes out only when every required field is filled; otherwise verify has
            // already shown a toast.
            if (verify()) {
                reqSubmitPagerAddress();
            }
        });
    }

    /**
     * 激活杂志
     */
    private void reqSubmitPagerAddress() {
        // Both callbacks dismiss this progress indicator.
        showProgress("提交中...", false, false);
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.app-backend.example/v5/activityMagazine/isExchange", mParams, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                ToastUtils.show("提交成功");
                // Only a success closes the screen; on failure the server message is shown and the
                // form keeps its input for another try.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first empty required one, showing that
     * field's hint as the toast. Name, phone, area, address and date are required, and email is
     * optional. The area text is only checked here; its city and areaId values come from
     * onActivityResult.
     */
    private boolean verify() {
        String s = viewBinding.etName.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(viewBinding.etName.getHint());
            return false;
        }
        mParams.put("activationName", s);

        s = viewBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(viewBinding.etPhone.getHint());
            return false;
        }
        mParams.put("phone", s);

        String s1 = viewBinding.tvArea.getText().toString();
        if (TextUtils.isEmpty(s1)) {
            ToastUtils.show(viewBinding.tvArea.getHint());
            return false;
        }

        s = viewBinding.etAddress.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(viewBinding.etAddress.getHint());
            return false;
        }
        mParams.put("address", s);

        s = viewBinding.etEmail.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            mParams.put("email", s);
        } else {
            // Removing the key keeps an email typed on an earlier attempt from being sent after
            // the field has been cleared.
            mParams.remove("email");
        }

        s = viewBinding.tvDate.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(viewBinding.tvDate.getHint());
            return false;
        }
        mParams.put("startAt", s);

        return true;
    }

    @Override
    protected ActivityPagerMagazineAddressBinding setContentLayout() {
        return ActivityPagerMagazineAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous area text and parameters.
        if (resultCode != RESULT_OK) {
            return;
        }
        AreaModel province = (AreaModel) data.getSerializableExtra("province");
        AreaModel city = (AreaModel) data.getSerializableExtra("city");
        AreaModel district = (AreaModel) data.getSerializableExtra("district");
        // Joins the returned names with "-" and skips missing parts, so a province, city and
        // district give "P-C-D", while a province with only a district gives "P-D".
        StringBuilder sb = new StringBuilder();
        if (province != null) {
            sb.append(province.name);
        }
        if (city != null) {
            sb.append("-");
            sb.append(city.name);
        }
        if (district != null) {
            sb.append("-");
            sb.append(district.name);

            // areaId is set only when a district comes back; otherwise any earlier areaId stays in
            // the map.
            mParams.put("areaId", district.base_areaid);
        }

        mParams.put("city", sb.toString());
        viewBinding.tvArea.setText(sb.toString());
    }
}
