/*
 * Lets a logged-in user enter a subscription code and send it for activation through the system
 * model. A text watcher keeps the save button enabled only while the field has text, and the
 * activate callback clears the field and shows a toast when activation succeeds.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityActivateCodeBinding;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.ActivateCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.adapter.OnTextWatcherAdapter;

public class ActivateCodeActivity extends ToolbarBaseActivity<ActivityActivateCodeBinding> implements ActivateCallBack {
    private SysModel sysModel;

    public static void startThis(Context context) {
        // The screen opens only when Const.checkLogin returns true for this context.
        if (Const.checkLogin(context)) {
            context.startActivity(new Intent(context, ActivateCodeActivity.class));
        }
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected ActivityActivateCodeBinding setContentLayout() {
        return ActivityActivateCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("激活订阅码");
        sysModel = new SysModelImpl();
    }

    @Override
    protected void initEvent() {
        viewBinding.code.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start) {
                boolean hasCode = !TextUtils.isEmpty(viewBinding.code.getText().toString());
                // Like the reset screen, the button background is rebuilt only when the enabled
                // state changes, and the disabled shadow colour carries zero alpha.
                if (hasCode != viewBinding.save.isEnabled()) {
                    viewBinding.save.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(45), null, hasCode ? 0xff0091ff : 0xffd2d2d2));
                    viewBinding.save.setEnabled(hasCode);
                    viewBinding.sl.setmShadowColor(hasCode ? 0x4a0091ff : 0xd2d2d2);
                }
            }
        });
        viewBinding.save.setOnClickListener(v -> {
            String code = viewBinding.code.getText().toString();
            // The field can still be empty here because the button's state comes from the watcher,
            // so the hint is shown instead of sending a request.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(viewBinding.code.getHint());
            } else {
                sysModel.activate(code, this);
            }
        });
    }

    @Override
    public void activate(boolean isSuc) {
        // A failed activation does nothing here. On success the field is cleared only while the
        // screen is alive, but the toast is shown in both cases.
        if (isSuc) {
            if (!isFinishing()) {
                viewBinding.code.setText("");
            }
            ToastUtils.show("激活成功");
        }
    }
}
