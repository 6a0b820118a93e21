/*
 * Shows the details of one invoice request for the order id given in the intent. The issued or
 * pending label comes straight from the is_bill extra. The remaining fields arrive asynchronously
 * from UserModel.invoicesDetail through getInvoicesDetail. userModel is created in initView before
 * obtainData uses it.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.InvoicesDetailBean;
import com.welderel.commot.utils.StringUtils;
import com.welderel.databinding.ActivityInvoiceDetailBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.InvoicesDetailCallBack;
import com.welderel.model.impl.UserModelImpl;

public class InvoiceDetailActivity extends ToolbarBaseActivity< ActivityInvoiceDetailBinding > implements InvoicesDetailCallBack {

    private UserModel userModel;

    /**
     * isBill is passed as a string, and the detail screen treats only the exact value "true" as
     * issued.
     */
    public static void startThis(Context context, String id, String isBill) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("is_bill", isBill);
        context.startActivity(intent);
    }

    @Override
    protected ActivityInvoiceDetailBinding setContentLayout() {
        return ActivityInvoiceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("开票详情");
        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        String id = getIntent().getStringExtra("orderId");
        String isBill = getIntent().getStringExtra("is_bill");
        // Any other value, including a missing extra, shows "待开票".
        viewBinding.state.setText("true".equals(isBill) ? "已开票" : "待开票");
        // The reply arrives later in getInvoicesDetail, with this activity as the callback.
        userModel.invoicesDetail(id, this);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Copies the fields of the returned bean into the text views one by one.
     */
    @Override
    public void getInvoicesDetail(InvoicesDetailBean item) {
        // Ignores the reply if the screen is closing or no bean came back, so closed views are not
        // written to.
        if (isFinishing() || item == null) return;
        // The created_at value is reformatted by StringUtils.timeConversion_ before it is shown.
        String formatTime = StringUtils.timeConversion_(item.getCreated_at());
        //提交时间
        viewBinding.time.setText(formatTime);
        //抬头
        viewBinding.up.setText(item.getName());
        //税号
        viewBinding.num.setText(item.getTax_num());
        //联系人
        viewBinding.name.setText(item.getDrawer());
        //详细地址
        viewBinding.address.setText(item.getShip_address());
        //手机
        viewBinding.phone.setText(item.getShip_phone());
        // 发票金额
        viewBinding.money.setText(item.getAmount() + "元");
    }
}
