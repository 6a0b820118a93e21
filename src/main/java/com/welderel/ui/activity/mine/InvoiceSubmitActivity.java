/*
 * Last step of an invoice request. It shows the summary passed from InvoiceActivity (cover, total,
 * first item name and count) and pre-fills the phone from the stored user info. It then collects
 * the invoice title, tax number, contact person, address and contact phone. One shared text
 * watcher enables the submit button once the four required fields are filled. Submitting sends a
 * LinkedHashMap of fields through UserModel.invoices, and onInvoices returns to MainActivity on
 * success.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityInvoiceSubmitBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.InvoicesCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;

import java.util.LinkedHashMap;

public class InvoiceSubmitActivity extends ToolbarBaseActivity<ActivityInvoiceSubmitBinding> implements InvoicesCallBack {
    /**
     * 0 is sent as "vip", 1 as "subject", and any other value as "audio".
     */
    private int type;
    private UserInfo userInfo;
    private UserModel userModel;
    /**
     * Comma-joined order ids built by InvoiceActivity, sent unchanged as "order_num".
     */
    private String orderIds;
    /**
     * Comma-joined prices that match orderIds position by position, sent as "amount".
     */
    private String amounts;
    /**
     * One watcher is shared by all five fields and rechecks all required fields on any edit. The
     * tax number field also triggers it but is not one of the required fields.
     */
    private OnTextWatcherAdapter onTextWatcher = new OnTextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int length) {
            String lookUp = viewBinding.lookUp.getText().toString().trim();
            String contactMan = viewBinding.contactMan.getText().toString().trim();
            String address = viewBinding.address.getText().toString().trim();
            String contact = viewBinding.contact.getText().toString().trim();
            // Values are trimmed first, so a field holding only spaces counts as empty.
            boolean enable = !TextUtils.isEmpty(lookUp) && !TextUtils.isEmpty(contactMan) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(contact);
            // Restyles the button only when its enabled state changes, which avoids rebuilding the
            // drawable on every keystroke.
            if (enable != viewBinding.submit.isEnabled()) {
                viewBinding.submit.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(45f), null, enable ? 0xFF0091FF : 0xFFD2D2D2));
                viewBinding.submit.setEnabled(enable);
                viewBinding.sl.setmShadowColor(enable ? 0x4A0091FF : 0x00D2D2D2);
            }
        }
    };

    /**
     * orderIds and amounts must have the same number of comma-separated entries in the same order.
     */
    public static void startThis(Context context, int type, int selCount, float sumMoney
            , String cover, String name, String orderIds, String amounts) {
        Intent intent = new Intent(context, InvoiceSubmitActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selCount", selCount);
        intent.putExtra("sumMoney", sumMoney);
        intent.putExtra("cover", cover);
        intent.putExtra("name", name);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("amounts", amounts);
        context.startActivity(intent);
    }

    @Override
    protected ActivityInvoiceSubmitBinding setContentLayout() {
        return ActivityInvoiceSubmitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("申请开票");
        userModel = new UserModelImpl();

    }

    @Override
    protected void obtainData() {
        // The stored user info is a JSON string; it is parsed into UserInfo so login_name can
        // pre-fill the phone.
        String info = UserDb.readUserInfo();
        userInfo = JSON.parseObject(info, UserInfo.class);
        type = getIntent().getIntExtra("type", 0);
        int selCount = getIntent().getIntExtra("selCount", 0);
        float sumMoney = getIntent().getFloatExtra("sumMoney", 0);
        String cover = getIntent().getStringExtra("cover");
        String name = getIntent().getStringExtra("name");
        orderIds = getIntent().getStringExtra("orderIds");
        amounts = getIntent().getStringExtra("amounts");
        // Without a cover the image is hidden; otherwise the cover is loaded as a rounded 70dp
        // square.
        if (TextUtils.isEmpty(cover)) {
            viewBinding.img.setVisibility(View.GONE);
        } else {
            viewBinding.img.setVisibility(View.VISIBLE);
            GlideUtil.loadRound(getContext(), cover, UIUtil.dip2px(70f), UIUtil.dip2px(70f), viewBinding.img);
        }
        // The total is joined as a plain float string after "¥", not with the "0.00" pattern used
        // on the previous screen.
        viewBinding.money.setText(Html.fromHtml(String.format("发票金额：%s", "<font color='#ff0000'>¥" + sumMoney + "</font>")));
        // Describes the request as the first selected item's name plus the total count, e.g.
        // "共计《A》等3个选项".
        viewBinding.desc.setText("共计《" + name + "》等" + selCount + "个选项");
        viewBinding.phone.setText(userInfo.login_name);
    }

    @Override
    protected void initEvent() {
        viewBinding.lookUp.addTextChangedListener(onTextWatcher);
        viewBinding.ein.addTextChangedListener(onTextWatcher);
        viewBinding.contactMan.addTextChangedListener(onTextWatcher);
        viewBinding.address.addTextChangedListener(onTextWatcher);
        viewBinding.contact.addTextChangedListener(onTextWatcher);
        // Rechecks the same required fields in a fixed order. The first empty one shows its own
        // hint as the toast message.
        viewBinding.submit.setOnClickListener(v -> {
            String lookUp = viewBinding.lookUp.getText().toString().trim();
            if (TextUtils.isEmpty(lookUp)) {
                ToastUtils.show(viewBinding.lookUp.getHint());
                return;
            }
            String contactMan = viewBinding.contactMan.getText().toString().trim();
            if (TextUtils.isEmpty(contactMan)) {
                ToastUtils.show(viewBinding.contactMan.getHint());
                return;
            }
            String address = viewBinding.address.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show(viewBinding.address.getHint());
                return;
            }
            String contact = viewBinding.contact.getText().toString().trim();
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.show(viewBinding.contact.getHint());
                return;
            }
            // The tax number is optional and may be sent as an empty string.
            String tax_num = viewBinding.ein.getText().toString().trim();
            showProgress("", false, false);
            // LinkedHashMap keeps the keys in the order they are put.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // For example, type 2 is sent as "audio".
            map.put("type", type == 0 ? "vip" : type == 1 ? "subject" : "audio");//vip,subject,audio
            map.put("order_num", orderIds);//订单id，用，分割
            map.put("amount", amounts);//金额，用，分割,逐一对应
            // The title type is always sent as "personal"; no field on this screen changes it.
            map.put("name_type", "personal");
            map.put("tax_num", tax_num);//纳税人识别号
            map.put("name", lookUp);//抬头人
            map.put("ship_address", address);//详细地址
            map.put("ship_phone", contact);//联系电话
            map.put("drawer", contactMan);//联系人
            // The outcome arrives in onInvoices, and the progress indicator stays up until then.
            userModel.invoices(map, this);
        });
    }

    @Override
    public void onInvoices(boolean isSuccess) {
        dismissProgress();
        // On failure only the progress indicator is dismissed; no toast is shown and the form
        // stays filled for another try.
        if (isSuccess) {
            ToastUtils.show("申请开票成功");
            startActivity(MainActivity.class);
        }
    }
}
