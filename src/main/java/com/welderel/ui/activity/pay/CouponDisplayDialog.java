package com.welderel.ui.activity.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welderel.model.CouponBean;

/** Shows the coupon the user holds for the product on the discount pay screen; a tap closes it. */
public class CouponDisplayDialog extends DialogFragment {
    private CouponBean couponBean;

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(60, 60, 60, 60);
        String[] lines = couponBean == null ? new String[]{"暂无优惠券"} : new String[]{"您有一张优惠券", "￥" + couponBean.couponPrice,
                couponBean.couponName, couponBean.couponTermEnd == null ? "" : "有效期截止至：" + couponBean.couponTermEnd, "知道了"};
        for (String line : lines) {
            TextView text = new TextView(inflater.getContext());
            text.setText(line);
            text.setPadding(0, 12, 0, 12);
            root.addView(text);
        }
        root.setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
