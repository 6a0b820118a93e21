/*
 * Shows an HTML description in a WebView, or a placeholder view when the description is empty. A
 * style block is prepended to the content, with 16px text, 27px line height and a paragraph colour
 * chosen by the "nightSwitch" preference. The result is wrapped in a full HTML page that stretches
 * images and iframes to full width.
 */
package com.welderel.ui.fragment.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.base.fragment.BaseLazyFragment;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.FragmentDescBinding;

public class DescFragment extends BaseLazyFragment<FragmentDescBinding> {
    String content = "";

    /**
     * The no-argument constructor leaves content empty, and obtainData takes the value from the
     * arguments if any exist.
     */
    public DescFragment() {
    }

    public DescFragment(String content) {
        // Kept in the arguments too, so a fragment the system recreates gets it back.
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
        this.content = content;
    }

    @Override
    protected FragmentDescBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentDescBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void obtainData() {
        // Arguments, when present, replace whatever the constructor stored in the field.
        if (getArguments() != null) content = getArguments().getString("content");
        if (!content.equals("")) {
            viewBinding.webview.setVisibility(View.VISIBLE);
            viewBinding.fNull.setVisibility(View.GONE);
            // A false or missing preference gives paragraph colour 333333, and true gives 999999.
            boolean change = SPUtils.getBoolean(getContext(), "nightSwitch", false);
            float lineSpacing = 27.0f;
            float normalTextSize = 16.0f;
            final String headStr = "<style>* {line-height:" + lineSpacing + "px;font-size:" + normalTextSize + "px;text-align:justify;}p {color:#" + (change ? "999999" : "333333") + ";}figure {margin:0;}figcaption {text-align:center;color:#999999;font-size:14px}</style>";
            // The page is loaded with a null base URL and the content is inserted unchanged after
            // the style block.
            viewBinding.webview.loadDataWithBaseURL(null, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=0\"><title>任性猫</title><style type=\"text/css\">img{width: 100%;}iframe{width: 100%;height: 100%}</style></head><body>" + headStr + content + "</body></html>", "text/html", "utf-8", null);
        } else {
            viewBinding.fNull.setVisibility(View.VISIBLE);
            viewBinding.webview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
    }
}
