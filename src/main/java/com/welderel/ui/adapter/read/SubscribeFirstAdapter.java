/*
 * Binds each subscribed column into a row that holds four layout variants, of which exactly one is
 * made visible according to the row's position modulo 6. Every variant gets the same column data:
 * icon, summary, article count, and a nested list of the column's articles through
 * SubscribeSecondAdapter. Tapping a variant's center block expands it to show that list, and
 * tapping its "tvSq" view collapses it again. bindDataForView fills data and installs the tap
 * handlers, resets every variant to collapsed, then calls Trends to size everything from
 * itemWidth. getSubString is a static helper that depends on setActivity having stored an
 * activity.
 */
package com.welderel.ui.adapter.read;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.SubscribeSecondBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemReadmululistBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SubscribeFirstAdapter extends RecyclerBaseAdapter<SubscribeSecondBean> {

    /**
     * Quarter of the screen width after removing 30dp; for example a 1080px screen with 90px for
     * 30dp gives 990 / 4 = 247 (integer division drops the .5). Icons are itemWidth square and
     * center blocks are 2 * itemWidth wide.
     */
    private final int itemWidth;
    /**
     * Replaced on every bind, so it only refers to the inner adapter of the most recently bound
     * row.
     */
    SubscribeSecondAdapter subscribeSecondAdapter;


    public SubscribeFirstAdapter(Context context, List<SubscribeSecondBean> mDataList) {
        super(context, mDataList);
        itemWidth = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(30)) / 4;
    }


    /**
     * Static, so it is shared by every instance of this adapter. getSubString reads the weakly
     * held activity, so setActivity must run before getSubString is called.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * Overwrites the static reference, so the last activity passed in applies to every instance.
     */
    public void setActivity(Activity activit) {
        activityRef = new WeakReference<>(activit);

    }


    /**
     * Truncates str relative to how many display widths its measured text would span, and always
     * appends "...". If str is empty, ratio is 0, the float division yields NaN, the int cast
     * gives 0 and the result is just "...".
     */
    public static String getSubString(TextView textView, String str, double maxLine) {
        float strWidth = textView.getPaint().measureText(str);//测量字符串宽度
        // Compares against the full display width, not the TextView's own width.
        int ScreenWidth = activityRef.get().getWindowManager().getDefaultDisplay().getWidth();

        float ratio = strWidth / ScreenWidth;//计算比例
        // Adds half a line of tolerance before the ratio is compared; maxLine 2 becomes 2.5.
        maxLine += 0.5;
        if (ratio > maxLine) {
            // Example with ratio above the limit: 100 chars, ratio 5, maxLine 2.5 gives xx = 20
            // and keeps 20 / 2.5 = 8 chars.
            double xx = str.length() / ratio;
            return str.substring(0, (int) (xx / maxLine)) + "...";
        }
        // Example: 100 chars measuring 2700px on a 1080px display gives ratio 2.5, which is not
        // above 2.5, so xx = 40, then 40 / 2.5 = 16, and the first 16 chars plus "..." are
        // returned; Math.min keeps the end index within the string.
        double xx = str.length() / ratio;
        xx = xx / maxLine;
        return str.substring(0, Math.min((int) xx, str.length())) + "...";
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SubscribeSecondBean s, int position) {
        ItemReadmululistBinding viewBinding = (ItemReadmululistBinding) holder.viewBinding;
        // Cycles the visible variant as rl1, rl2, rl3, rl4, rl3, rl2 and then repeats; position 7
        // gives 1 (rl2) and position 10 gives 4 (rl3). The six cases cover every result for a
        // non-negative position.
        int i = position % 6;
        switch (i) {

            case 0:
                viewBinding.rl1.setVisibility(View.VISIBLE);
                viewBinding.rl2.setVisibility(View.GONE);
                viewBinding.rl3.setVisibility(View.GONE);
                viewBinding.rl4.setVisibility(View.GONE);
                break;
            case 1:
                viewBinding.rl1.setVisibility(View.GONE);
                viewBinding.rl2.setVisibility(View.VISIBLE);
                viewBinding.rl3.setVisibility(View.GONE);
                viewBinding.rl4.setVisibility(View.GONE);
                break;
            case 2:
                viewBinding.rl1.setVisibility(View.GONE);
                viewBinding.rl2.setVisibility(View.GONE);
                viewBinding.rl3.setVisibility(View.VISIBLE);
                viewBinding.rl4.setVisibility(View.GONE);
                break;
            case 3:
                viewBinding.rl1.setVisibility(View.GONE);
                viewBinding.rl2.setVisibility(View.GONE);
                viewBinding.rl3.setVisibility(View.GONE);
                viewBinding.rl4.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewBinding.rl1.setVisibility(View.GONE);
                viewBinding.rl2.setVisibility(View.GONE);
                viewBinding.rl3.setVisibility(View.VISIBLE);
                viewBinding.rl4.setVisibility(View.GONE);
                break;

            case 5:
                viewBinding.rl1.setVisibility(View.GONE);
                viewBinding.rl2.setVisibility(View.VISIBLE);
                viewBinding.rl3.setVisibility(View.GONE);
                viewBinding.rl4.setVisibility(View.GONE);
                break;

        }

        // All four variants are filled with the same data, so whichever one the switch left
        // visible shows the column.
        GlideUtil.load(getContext(), s.getColumn_icon(), itemWidth, viewBinding.im1);
        viewBinding.tvRlcentertitle.setText(s.getColumn_summary());
        // A null summary becomes empty content here, while the title line above passes the summary
        // to setText unchanged.
        if (s.getColumn_summary() != null) {
            viewBinding.tvContent1.setContent(s.getColumn_summary());
        } else {
            viewBinding.tvContent1.setContent("");
        }
        // Relies on getArticles() returning a list, because its size is read directly.
        viewBinding.tvNum1.setText("共" + s.getArticles().size() + "文章");
        // Removes tap handling from all four summary views and disables them; the expand taps are
        // handled on the rlCenter containers instead.
        viewBinding.tvContent1.setOnClickListener(null);
        viewBinding.tvContent1.setEnabled(false);
        viewBinding.tvContent2.setOnClickListener(null);
        viewBinding.tvContent2.setEnabled(false);
        viewBinding.tvContent3.setOnClickListener(null);
        viewBinding.tvContent3.setEnabled(false);
        viewBinding.tvContent4.setOnClickListener(null);
        viewBinding.tvContent4.setEnabled(false);


        GlideUtil.load(getContext(), s.getColumn_icon(), itemWidth, viewBinding.im2);
        viewBinding.tvRlcentertitle22.setText(s.getColumn_summary());
        if (s.getColumn_summary() != null) {

            viewBinding.tvContent2.setContent(s.getColumn_summary());
        } else {
            viewBinding.tvContent2.setContent("");
        }
        viewBinding.tvNum22.setText("共" + s.getArticles().size() + "文章");


        GlideUtil.load(getContext(), s.getColumn_icon(), itemWidth, viewBinding.im3);
        viewBinding.tvRlcentertitle33.setText(s.getColumn_summary());

        if (s.getColumn_summary() != null) {

            viewBinding.tvContent3.setContent(s.getColumn_summary());
        } else {
            viewBinding.tvContent3.setContent("");
        }

        viewBinding.tvNum33.setText("共" + s.getArticles().size() + "文章");

        GlideUtil.load(getContext(), s.getColumn_icon(), itemWidth, viewBinding.im4);
        viewBinding.tvRlcentertitle44.setText(s.getColumn_summary());

        if (s.getColumn_summary() != null) {

            viewBinding.tvContent4.setContent(s.getColumn_summary());
        } else {
            viewBinding.tvContent4.setContent("");
        }
        viewBinding.tvNum44.setText("共" + s.getArticles().size() + "文章");


        // Runs once, just before tvContent1 is next drawn, when its Layout exists. It removes
        // itself first and logs each laid-out line's text and width, each line being the substring
        // from the previous line end to layout.getLineEnd(i). Returning false cancels that one
        // draw pass.
        viewBinding.tvContent1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int numline = viewBinding.tvContent1.getLineCount(); // 获取TextView有几行
                viewBinding.tvContent1.getViewTreeObserver().removeOnPreDrawListener(this);

                Layout layout = viewBinding.tvContent1.getLayout();
                String text = viewBinding.tvContent1.getText().toString();
                int start = 0;
                int end = 0;

                for (int i = 0; i < viewBinding.tvContent1.getLineCount(); i++) {
                    end = layout.getLineEnd(i);
                    String line_String = text.substring(start, end);
                    start = end;
                    Log.e("test", line_String + "," + layout.getLineWidth(i));
                }


                return false;
            }
        });

        // Variant 1 expands by swapping rlCenter1 for rlCenter11, which Trends sizes to wrap its
        // content; tvSq1 swaps them back.
        viewBinding.rlCenter1.setOnClickListener(v -> {
            viewBinding.rlCenter1.setVisibility(View.GONE);
            viewBinding.rlCenter11.setVisibility(View.VISIBLE);

        });
        viewBinding.tvSq1.setOnClickListener(v -> {
            viewBinding.rlCenter1.setVisibility(View.VISIBLE);
            viewBinding.rlCenter11.setVisibility(View.GONE);

        });

        // Variants 2 to 4 expand in place: the arrow and summary are hidden, the inner panel is
        // shown, and the container's height becomes -2 (WRAP_CONTENT) while its width stays 2 *
        // itemWidth.
        viewBinding.rlCenter2.setOnClickListener(v -> {
            viewBinding.imxl2.setVisibility(View.GONE);
            viewBinding.tvContent2.setVisibility(View.GONE);
            viewBinding.rlCenter22.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.rlCenter2.getLayoutParams();
            params.width = 2 * itemWidth;
            params.height = -2;
            viewBinding.rlCenter2.setLayoutParams(params);
        });
        // Collapsing restores the arrow and summary and sets the container back to the collapsed
        // itemWidth height.
        viewBinding.tvSq2.setOnClickListener(v -> {
            viewBinding.imxl2.setVisibility(View.VISIBLE);
            viewBinding.tvContent2.setVisibility(View.VISIBLE);
            viewBinding.rlCenter22.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.rlCenter2.getLayoutParams();
            params.width = 2 * itemWidth;
            params.height = itemWidth;
            viewBinding.rlCenter2.setLayoutParams(params);
        });
        viewBinding.rlCenter3.setOnClickListener(v -> {
            viewBinding.imxl3.setVisibility(View.GONE);
            viewBinding.tvContent3.setVisibility(View.GONE);
            viewBinding.rlCenter33.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.rlCenter3.getLayoutParams();
            params.width = 2 * itemWidth;
            params.height = -2;
            viewBinding.rlCenter3.setLayoutParams(params);
        });
        viewBinding.tvSq3.setOnClickListener(v -> {
            viewBinding.imxl3.setVisibility(View.VISIBLE);
            viewBinding.tvContent3.setVisibility(View.VISIBLE);
            viewBinding.rlCenter33.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.rlCenter3.getLayoutParams();
            params.width = 2 * itemWidth;
            params.height = itemWidth;
            viewBinding.rlCenter3.setLayoutParams(params);
        });
        viewBinding.rlCenter4.setOnClickListener(v -> {
            viewBinding.imxl4.setVisibility(View.GONE);
            viewBinding.tvContent4.setVisibility(View.GONE);
            viewBinding.rlCenter44.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.rlCenter4.getLayoutParams();
            params.width = 2 * itemWidth;
            params.height = -2;
            viewBinding.rlCenter4.setLayoutParams(params);
        });
        viewBinding.tvSq4.setOnClickListener(v -> {
            viewBinding.imxl4.setVisibility(View.VISIBLE);
            viewBinding.tvContent4.setVisibility(View.VISIBLE);
            viewBinding.rlCenter44.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.rlCenter4.getLayoutParams();
            params.width = 2 * itemWidth;
            params.height = itemWidth;
            viewBinding.rlCenter4.setLayoutParams(params);
        });

        // A new inner adapter is created on every bind and shared by all four nested lists in this
        // row; only the visible variant's list is ever seen.
        subscribeSecondAdapter = new SubscribeSecondAdapter(getContext(), new ArrayList<>());

        viewBinding.recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview1.setAdapter(subscribeSecondAdapter);
        viewBinding.recyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview2.setAdapter(subscribeSecondAdapter);
        viewBinding.recyclerview3.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview3.setAdapter(subscribeSecondAdapter);
        viewBinding.recyclerview4.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview4.setAdapter(subscribeSecondAdapter);
        // The adapters are attached before the data arrives, so all four lists show the column's
        // articles.
        subscribeSecondAdapter.replaceData(s.getArticles());

        // Every bind starts collapsed, so a recycled holder shows no earlier row's expanded state.
        viewBinding.rlCenter1.setVisibility(View.VISIBLE);
        viewBinding.rlCenter11.setVisibility(View.GONE);
        viewBinding.imxl2.setVisibility(View.VISIBLE);
        viewBinding.tvContent2.setVisibility(View.VISIBLE);
        viewBinding.rlCenter22.setVisibility(View.GONE);
        viewBinding.imxl3.setVisibility(View.VISIBLE);
        viewBinding.tvContent3.setVisibility(View.VISIBLE);
        viewBinding.rlCenter33.setVisibility(View.GONE);
        viewBinding.imxl4.setVisibility(View.VISIBLE);
        viewBinding.tvContent4.setVisibility(View.VISIBLE);
        viewBinding.rlCenter44.setVisibility(View.GONE);

        // Must run after the reset above, because the expand taps leave rlCenter2 to rlCenter4 at
        // wrap-content height and only Trends restores the itemWidth height on a recycled holder.
        Trends(viewBinding);

    }

    /**
     * Sizes the row from itemWidth: icons are square, center blocks are 2 * itemWidth wide and
     * itemWidth tall, and expanded panels are 2 * itemWidth wide with wrap-content height. With
     * itemWidth 247, an icon is 247x247 and a center block 494x247.
     */
    private void Trends(ItemReadmululistBinding viewBinding) {
        ViewGroup.LayoutParams params1 = viewBinding.im1.getLayoutParams();
        params1.width = itemWidth;
        params1.height = itemWidth;
        viewBinding.im1.setLayoutParams(params1);
        // vi1 receives the same LayoutParams object as im1, so both are sized together.
        viewBinding.vi1.setLayoutParams(params1);

        // These casts require the center views to sit directly inside RelativeLayouts in the item
        // layout.
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) viewBinding.rlCenter1.getLayoutParams();
        params4.width = 2 * itemWidth;
        params4.height = itemWidth;
        viewBinding.rlCenter1.setLayoutParams(params4);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) viewBinding.rlCenter11.getLayoutParams();
        params5.width = 2 * itemWidth;
        params5.height = -2;
        viewBinding.rlCenter11.setLayoutParams(params5);

        ViewGroup.LayoutParams params2 = viewBinding.im2.getLayoutParams();
        params2.width = itemWidth;
        params2.height = itemWidth;
        viewBinding.im2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) viewBinding.rlCenter2.getLayoutParams();
        params6.width = 2 * itemWidth;
        params6.height = itemWidth;
        viewBinding.rlCenter2.setLayoutParams(params6);

        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) viewBinding.rlCenter22.getLayoutParams();
        params7.width = 2 * itemWidth;
        params7.height = -2;
        viewBinding.rlCenter22.setLayoutParams(params7);


        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) viewBinding.rlCenter33.getLayoutParams();
        params8.width = 2 * itemWidth;
        params8.height = -2;
        viewBinding.rlCenter33.setLayoutParams(params8);

        RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) viewBinding.rlCenter44.getLayoutParams();
        params9.width = 2 * itemWidth;
        params9.height = -2;
        viewBinding.rlCenter44.setLayoutParams(params9);


        ViewGroup.LayoutParams params3 = viewBinding.im3.getLayoutParams();
        params3.width = itemWidth;
        params3.height = itemWidth;
        viewBinding.im3.setLayoutParams(params3);

        RelativeLayout.LayoutParams params10 = (RelativeLayout.LayoutParams) viewBinding.rlCenter3.getLayoutParams();
        params10.width = 2 * itemWidth;
        params10.height = itemWidth;
        viewBinding.rlCenter3.setLayoutParams(params10);

        ViewGroup.LayoutParams params11 = viewBinding.im4.getLayoutParams();
        params11.width = itemWidth;
        params11.height = itemWidth;
        viewBinding.im4.setLayoutParams(params11);


        RelativeLayout.LayoutParams params12 = (RelativeLayout.LayoutParams) viewBinding.rlCenter4.getLayoutParams();
        params12.width = 2 * itemWidth;
        params12.height = itemWidth;
        viewBinding.rlCenter4.setLayoutParams(params12);


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView attaches the view and
        // the parent's layout params apply.
        ItemReadmululistBinding viewBinding = ItemReadmululistBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder holder = new ViewHolder(viewBinding);

        return holder;

    }
}
