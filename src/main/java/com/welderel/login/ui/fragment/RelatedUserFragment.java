/*
 * Shows a third-party account's avatar and name, then asks whether to link it to a new account or
 * an existing one. The PARAM_ constants name the argument keys; the platform type is turned into a
 * display label for the prompt. Both buttons start UserOperateActivity, each with a different
 * operate value, and pass the whole argument bundle on as "thirdInfo". The next screen therefore
 * receives the same arguments, including the uid, which is not read here.
 */
package com.welderel.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.login.R;

public class RelatedUserFragment extends Fragment {

    public static final String PARAM_NAME = "name";
    public static final String PARAM_HEAD_URL = "headUrl";
    public static final String PARAM_THIRD_TYPE = "thirdType";
    public static final String PARAM_UID = "uid";

    public RelatedUserFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_user, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        String name = bundle.getString(PARAM_NAME);
        String headUrl = bundle.getString(PARAM_HEAD_URL);
        String type = bundle.getString(PARAM_THIRD_TYPE);
        // WEIXIN and SINA are replaced by their display labels, and any other value goes into the
        // prompt unchanged.
        if ("WEIXIN".equals(type)) {
            type = "微信";
        } else if ("SINA".equals(type)) {
            type = "微博";
        }
        ImageView head = (ImageView) view.findViewById(R.id.third_head);
        TextView userName = (TextView) view.findViewById(R.id.third_name);
        userName.setText(name);
        // Glide loads the URL into the ImageView asynchronously, tied to this fragment's lifecycle
        // through with(this).
        Glide.with(this).load(headUrl).into(head);
        TextView relateType = (TextView) view.findViewById(R.id.related_type);
        relateType.setText("您要将此" + type + "关联到哪一个帐号?");
        Button relateNew = (Button) view.findViewById(R.id.related_new);
        Button relateExist = (Button) view.findViewById(R.id.related_exist);
        // Both listeners capture the same bundle read above and differ only in the operate value.
        relateExist.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), UserOperateActivity.class);
            intent.putExtra("operate", UserOperateActivity.OPERATE_RELATED_EXIST_USER);
            intent.putExtra("thirdInfo", bundle);
            startActivity(intent);
        });
        relateNew.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), UserOperateActivity.class);
            intent.putExtra("operate", UserOperateActivity.OPERATE_RELATIVE_NEW_USER);
            intent.putExtra("thirdInfo", bundle);
            startActivity(intent);
        });

    }
}
