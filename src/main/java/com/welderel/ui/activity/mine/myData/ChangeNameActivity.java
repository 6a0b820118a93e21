/*
 * Lets the user edit their nickname and send it to the user model. startThis passes the current
 * name, obtainData prefills the field, and a text watcher keeps the save button's enabled state
 * and colours in step with the input. The save click builds the request from the stored user
 * record, and the callbacks close the progress dialog, finishing the screen only on success.
 */
package com.welderel.ui.activity.mine.myData;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityChangeNameBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.ChangeUserInfoCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.adapter.OnTextWatcherAdapter;

import java.util.LinkedHashMap;

/**
 * 修改昵称
 */

public class ChangeNameActivity extends ToolbarBaseActivity<ActivityChangeNameBinding> implements ChangeUserInfoCallBack {

    private UserModel userModel;

    /**
     * Opens this screen with the name to prefill under the "name" extra; if the extra is null, the
     * field starts empty.
     */
    public static void startThis(Context context, String name) {
        Intent intent = new Intent(context, ChangeNameActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected ActivityChangeNameBinding setContentLayout() {
        return ActivityChangeNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("修改用户名");
        userModel = new UserModelImpl();
        // Save starts disabled; the watcher in initEvent turns it on once it reports a nonzero
        // count.
        viewBinding.save.setEnabled(false);
    }

    @Override
    protected void obtainData() {
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            viewBinding.name.setText(name);
            // The cursor goes to the end of the prefilled text and the field takes focus, ready
            // for editing.
            viewBinding.name.setSelection(name.length());
            viewBinding.name.requestFocus();
        }
    }

    @Override
    protected void initEvent() {
        viewBinding.name.addTextChangedListener(new OnTextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int count) {
                boolean isEnable = count > 0;
                // Restyles only when the enabled state flips, so further typing in a non-empty
                // field does not rebuild the shadow and rounded background on every keystroke.
                if(isEnable != viewBinding.save.isEnabled()) {
                    viewBinding.save.setmShadowColor(isEnable ? 0x4A0091FF : 0xD2D2D2);
                    viewBinding.saveTv.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(45),null,isEnable ? 0xFF0091FF : 0xFFD2D2D2));
                    viewBinding.save.setEnabled(isEnable);
                }
            }
        });
        viewBinding.save.setOnClickListener(v -> {
            String newName = viewBinding.name.getText().toString();
            // The text is checked again on click; an empty field shows its hint as a toast and
            // sends nothing.
            if(!TextUtils.isEmpty(newName)) {
                showProgress("",false,false);
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                // Avatar, id and login name come from the stored user record, so the request keeps
                // the existing profile and replaces only the nickname.
                UserInfo userInfo = JSON.parseObject(UserDb.readUserInfo(), UserInfo.class);
                params.put("nickname",newName);
                params.put("avatar",userInfo.avatar);
                params.put("id",userInfo.id);
                params.put("login_name",userInfo.login_name);
                params.put("is_vip",Const.isVip);
                params.put("has_read_ability",false);
                params.put("read_ability_expired_at","");
                params.put("token",UserDb.readToken());
                userModel.changeUserInfo(params,this);
            }else {
                ToastUtils.show(viewBinding.name.getHint());
            }
        });
    }

    @Override
    public void onChangeSuc() {
        dismissProgress();
        ToastUtils.show("修改成功");
        finish();
    }

    /**
     * On failure only the progress dialog closes, so the typed name stays for another try.
     */
    @Override
    public void onChangeFail() {
        dismissProgress();
    }
}
