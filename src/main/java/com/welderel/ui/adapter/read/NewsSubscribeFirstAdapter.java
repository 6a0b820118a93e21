/*
 * Binds each SubscribeSecondBean into a row that holds four alternative blocks, rl1 to rl4, and
 * shows only one of them, picked from the position. Every block is filled with the same icon,
 * summary, shortened summary and article count. Each block also has a collapsed panel and an
 * expanded panel that swap on tap, plus a nested list. All four nested lists share one
 * SubscribeSecondAdapter, which is loaded with the item's articles. The static getSubString helper
 * shortens text by its measured width, and it reads the Activity stored by setActivity, so that
 * call has to come first.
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
import com.welderel.databinding.ItemNewsreadmululistBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewsSubscribeFirstAdapter extends RecyclerBaseAdapter<SubscribeSecondBean> {

    /**
     * Row unit in pixels: screen width minus dip2px(30), divided by four with integer division.
     * For example, a 1080 screen with dip2px(30) returning 90 gives w = 990 / 4 = 247.
     */
    private final int w;
    /**
     * Static, so every adapter instance shares it and the last setActivity call wins. get()
     * returns null once the Activity has been collected, and getSubString then throws.
     */
    private static WeakReference<Activity> activityRef;
    public void setActivity(Activity activity){
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Reassigned on every bind, so it always holds the adapter of the row bound most recently.
     */
    SubscribeSecondAdapter subscribeSecondAdapter;

    public NewsSubscribeFirstAdapter(Context context, List<SubscribeSecondBean> mDataList) {
        super(context, mDataList);
        // Computed once here and final, so a later change in screen width does not reach w.
        w = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(30)) / 4;
    }

    /**
     * setActivity must have run first, since the screen width comes from the static Activity.
     * computerLines is how many screen widths the text spans on one line. The kept prefix is
     * length / computerLines / (maxLines + 0.5) chars, capped at the length, and "..." is always appended. Example: 100
     * chars measuring 2400 px on a 1080 px screen span 2.22 lines; with maxLines 2 that keeps 100
     * / 2.22 / 2.5 = 18 chars. An empty string gives 0 / 0 = NaN, which casts to 0 and yields just
     * "...".
     */
    public static String getSubString(TextView view, String longString, double maxLines){
        // measureText measures the whole string as one unwrapped line at the paint's current text
        // size.
        float oneLineWidth = view.getPaint().measureText(longString); // 文本总宽度
        // Uses the full display width, not the TextView's width, so padding and margins are not
        // subtracted.
        float screenWidth = activityRef.get().getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度

        float computerLines = oneLineWidth/screenWidth;
        // This branch needs no cap. When computerLines exceeds maxLines + 0.5 and maxLines + 0.5
        // is at least 1, d is smaller than the length. For example, with maxLines 2 and
        // computerLines 3, d = length / 7.5.
        if (computerLines > maxLines +0.5){
            double d = (longString.length()/computerLines) /(maxLines+0.5);
            return longString.substring(0, (int) d)+"...";
        }
        // Short text can give d larger than the length, so Math.min caps it. For example, 10 chars
        // measuring 216 px on a 1080 screen give 0.2, and with maxLines 2, d = 10 / 0.2 / 2.5 =
        // 20. That is capped to 10, so the whole text plus "..." is returned.
        double d = (longString.length()/computerLines) /(maxLines+0.5);
        return longString.substring(0, Math.min((int) d, longString.length()))+"...";
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SubscribeSecondBean item, int position) {
        ItemNewsreadmululistBinding viewBinding = (ItemNewsreadmululistBinding) holder.viewBinding;

        // position % 6 cycles through rl1, rl2, rl3, rl4, rl3, rl2. Position 7 gives 1 and shows
        // rl2; position 10 gives 4 and shows rl3. Every case sets all four blocks because a
        // recycled holder keeps the previous row's visibility.
        switch (position % 6){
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
        // All four blocks get the same data regardless of position, since only one of them is
        // visible.
        GlideUtil.load(getContext(), item.getColumn_icon(), w, viewBinding.im1);
        // The title gets the full summary. The shortened copy below goes to tvContent1.
        viewBinding.tvRlcentertitle.setText(item.getColumn_summary());

        //截取字符,适配
        if (item.getColumn_summary() != null) {
            String ChuLiHou = item.getColumn_summary();
            // Summaries longer than 28 chars are cut to the first 28 plus "...", so a 30-char
            // summary shows as 31 chars; 28 or fewer are kept whole. When the summary is null,
            // setContent is not called and tvContent1 keeps the text its recycled view already
            // had.
            if (ChuLiHou.length() > 28) {
                String newStr = ChuLiHou.substring(0, 28);
                viewBinding.tvContent1.setContent(newStr + "...");
            }else {
                String newStr = item.getColumn_summary();
                viewBinding.tvContent1.setContent(newStr);
            }
        }

        // Reads getArticles().size(), so getArticles() must be non-null; for example, 5 articles
        // gives "共5文章".
        viewBinding.tvNum1.setText("共" + item.getArticles().size() + "文章");

        // The four content views get no click handling of their own. Expanding and collapsing run
        // through the rlCenter and tvSq listeners below.
        viewBinding.tvContent1.setOnClickListener(null);
        viewBinding.tvContent1.setEnabled(false);

        viewBinding.tvContent2.setOnClickListener(null);
        viewBinding.tvContent2.setEnabled(false);

        viewBinding.tvContent3.setOnClickListener(null);
        viewBinding.tvContent3.setEnabled(false);

        viewBinding.tvContent4.setOnClickListener(null);
        viewBinding.tvContent4.setEnabled(false);

        GlideUtil.load(getContext(), item.getColumn_icon(), w, viewBinding.im2);
        viewBinding.tvRlcentertitle22.setText(item.getColumn_summary());
        //截取字符,适配
        if(item.getColumn_summary() != null){
            String ChuLiHou = item.getColumn_summary();
            if(ChuLiHou.length() >28){
                String newStr = ChuLiHou.substring(0, 28);
                viewBinding.tvContent2.setContent(newStr+"...");
            }else {
                String newStr = item.getColumn_summary();
                viewBinding.tvContent2.setContent(newStr);
            }
        }
        viewBinding.tvNum22.setText("共" + item.getArticles().size() + "文章");

        GlideUtil.load(getContext(), item.getColumn_icon(), w, viewBinding.im3);
        viewBinding.tvRlcentertitle33.setText(item.getColumn_summary());
        if(item.getColumn_summary() != null){
            String ChuLiHou = item.getColumn_summary();
            if(ChuLiHou.length() >28){
                String newStr = ChuLiHou.substring(0, 28);
                viewBinding.tvContent3.setContent(newStr+"...");
            }else {
                String newStr = item.getColumn_summary();
                viewBinding.tvContent3.setContent(newStr);
            }
        }
        viewBinding.tvNum33.setText("共" + item.getArticles().size() + "文章");

        GlideUtil.load(getContext(), item.getColumn_icon(), w, viewBinding.im4);
        viewBinding.tvRlcentertitle44.setText(item.getColumn_summary());
        if(item.getColumn_summary() != null){
            String ChuLiHou = item.getColumn_summary();
            if(ChuLiHou.length() >28){
                String newStr = ChuLiHou.substring(0, 28);
                viewBinding.tvContent4.setContent(newStr+"...");
            }else {
                String newStr = item.getColumn_summary();
                viewBinding.tvContent4.setContent(newStr);
            }
        }
        viewBinding.tvNum44.setText("共" + item.getArticles().size() + "文章");

       // A new listener is added on every bind and removes itself on its first pre-draw, so it
       // runs once. Under the OnPreDrawListener contract, returning false cancels that drawing
       // pass. Its only output is log lines.
       viewBinding.tvContent1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int linenum = viewBinding.tvContent1.getLineCount();//获取文本控件的行数
                //请注意，在自行赋值的时候取消监听，不然会产生多次监听！
                viewBinding.tvContent1.getViewTreeObserver().removeOnPreDrawListener(this);
                //借助文本布局计算每一行的行宽
                Layout layout = viewBinding.tvContent1.getLayout();
                String desc = viewBinding.tvContent1.getText().toString();
                //循环计算每行占据的宽度
                int p = 0;
                // p holds the start offset of the current line and getLineEnd(i) gives its end, so
                // srt is the text of line i. For example, "abcdef" wrapped after four chars logs
                // "abcd" and then "ef".
                for (int i=0;i< viewBinding.tvContent1.getLineCount();i++){
                    int p1 = layout.getLineEnd(i);
                    String srt = desc.substring(p,p1);
                    p = p1;
                    //lineWidth就是每一行占据的屏幕宽度像素值
                    float lineWidth = layout.getLineWidth(i);
                    Log.e("test",srt+","+lineWidth);
                }return false;
            }

        });

        // Tapping a collapsed block hides it and shows its expanded twin, and the matching tvSq
        // view reverses that. The expanded state lives only in the views, so each bind starts
        // every block collapsed.
        viewBinding.rlCenter1.setVisibility(View.VISIBLE);
        viewBinding.rlCenter11.setVisibility(View.GONE);
        viewBinding.rlCenter2.setVisibility(View.VISIBLE);
        viewBinding.rlCenter22.setVisibility(View.GONE);
        viewBinding.imxl3.setVisibility(View.VISIBLE);
        viewBinding.rlCenter3.setVisibility(View.VISIBLE);
        viewBinding.rlCenter33.setVisibility(View.GONE);
        viewBinding.imxl4.setVisibility(View.VISIBLE);
        viewBinding.rlCenter4.setVisibility(View.VISIBLE);
        viewBinding.rlCenter44.setVisibility(View.GONE);
        // setOnClickListener replaces the holder's earlier listener, so rebinding does not stack
        // handlers on the same view.
        viewBinding.rlCenter1.setOnClickListener((v -> {
            viewBinding.rlCenter1.setVisibility(View.GONE);
            viewBinding.rlCenter11.setVisibility(View.VISIBLE);
        }));
        viewBinding.tvSq1.setOnClickListener((v -> {
            viewBinding.rlCenter1.setVisibility(View.VISIBLE);
            viewBinding.rlCenter11.setVisibility(View.GONE);
        }));

        viewBinding.rlCenter2.setOnClickListener((v -> {
            viewBinding.rlCenter2.setVisibility(View.GONE);
            viewBinding.rlCenter22.setVisibility(View.VISIBLE);
        }));
        viewBinding.tvSq2.setOnClickListener((v -> {
            viewBinding.imxl2.setVisibility(View.VISIBLE);
            viewBinding.rlCenter2.setVisibility(View.VISIBLE);
            viewBinding.rlCenter22.setVisibility(View.GONE);
        }));

        // Blocks 3 and 4 also hide imxl3 and imxl4 while expanded and show them again on collapse,
        // which is why the reset above makes them visible.
        viewBinding.rlCenter3.setOnClickListener((v -> {
            viewBinding.imxl3.setVisibility(View.GONE);
            viewBinding.rlCenter3.setVisibility(View.GONE);
            viewBinding.rlCenter33.setVisibility(View.VISIBLE);
        }));
        viewBinding.tvSq3.setOnClickListener((v -> {
            viewBinding.imxl3.setVisibility(View.VISIBLE);
            viewBinding.rlCenter3.setVisibility(View.VISIBLE);
            viewBinding.rlCenter33.setVisibility(View.GONE);
        }));

        viewBinding.rlCenter4.setOnClickListener((v -> {
            viewBinding.imxl4.setVisibility(View.GONE);
            viewBinding.rlCenter4.setVisibility(View.GONE);
            viewBinding.rlCenter44.setVisibility(View.VISIBLE);
        }));
        viewBinding.tvSq4.setOnClickListener((v -> {
            viewBinding.imxl4.setVisibility(View.VISIBLE);
            viewBinding.rlCenter4.setVisibility(View.VISIBLE);
            viewBinding.rlCenter44.setVisibility(View.GONE);
        }));

        // A new adapter is created on every bind, and that single instance is attached to all four
        // RecyclerViews. Only the list in the visible block is seen.
        subscribeSecondAdapter = new SubscribeSecondAdapter(getContext(), new ArrayList<>());

        viewBinding.recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview1.setAdapter(subscribeSecondAdapter);
        viewBinding.recyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview2.setAdapter(subscribeSecondAdapter);
        viewBinding.recyclerview3.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview3.setAdapter(subscribeSecondAdapter);
        viewBinding.recyclerview4.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview4.setAdapter(subscribeSecondAdapter);

        // Runs after setAdapter and fills the shared adapter with this item's articles.
        subscribeSecondAdapter.replaceData(item.getArticles());
    }

    /**
     * Sizes views from w: images become w by w, rlCenter1 to rlCenter4 become 2w by w, and
     * rlCenter11 and rlCenter22 become 2w wide with wrap-content height. With w = 247 the
     * collapsed blocks are 494 by 247. The RelativeLayout.LayoutParams casts need RelativeLayout
     * parents; otherwise they throw ClassCastException.
     */
    private void Trends( ItemNewsreadmululistBinding viewBinding) {
        //根据屏幕尺寸设置布局大小
        ViewGroup.LayoutParams layoutParams = viewBinding.im1.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        viewBinding.im1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewBinding.rlCenter1.getLayoutParams();
        layoutParams1.width = w * 2;
        layoutParams1.height = w;
        viewBinding.rlCenter1.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams1a = (RelativeLayout.LayoutParams) viewBinding.rlCenter11.getLayoutParams();
        layoutParams1a.width = w * 2;
        layoutParams1a.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        viewBinding.rlCenter11.setLayoutParams(layoutParams1a);

        ViewGroup.LayoutParams layoutParams2 = viewBinding.im2.getLayoutParams();
        layoutParams2.width = w;
        layoutParams2.height = w;
        viewBinding.im2.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams2a = (RelativeLayout.LayoutParams) viewBinding.rlCenter2.getLayoutParams();
        layoutParams2a.width = w * 2;
        layoutParams2a.height = w;
        viewBinding.rlCenter2.setLayoutParams(layoutParams2a);

        RelativeLayout.LayoutParams layoutParams2b = (RelativeLayout.LayoutParams) viewBinding.rlCenter22.getLayoutParams();
        layoutParams2b.width = w * 2;
        layoutParams2b.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        viewBinding.rlCenter22.setLayoutParams(layoutParams2b);

        RelativeLayout.LayoutParams layoutParams3c = (RelativeLayout.LayoutParams) viewBinding.rlCenter33.getLayoutParams();
        layoutParams2b.width = w * 2;
        layoutParams2b.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        viewBinding.rlCenter33.setLayoutParams(layoutParams3c);

        RelativeLayout.LayoutParams layoutParams4C = (RelativeLayout.LayoutParams) viewBinding.rlCenter44.getLayoutParams();
        layoutParams2b.width = w * 2;
        layoutParams2b.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        viewBinding.rlCenter44.setLayoutParams(layoutParams4C);


        ViewGroup.LayoutParams layoutParams3 = viewBinding.im3.getLayoutParams();
        layoutParams3.width = w;
        layoutParams3.height = w;
        viewBinding.im3.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams3a = (RelativeLayout.LayoutParams) viewBinding.rlCenter3.getLayoutParams();
        layoutParams3a.width = w * 2;
        layoutParams3a.height = w;
        viewBinding.rlCenter3.setLayoutParams(layoutParams3a);

        ViewGroup.LayoutParams layoutParams4 = viewBinding.im4.getLayoutParams();
        layoutParams4.width = w;
        layoutParams4.height = w;
        viewBinding.im4.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams4a = (RelativeLayout.LayoutParams) viewBinding.rlCenter4.getLayoutParams();
        layoutParams4a.width = w * 2;
        layoutParams4a.height = w;
        viewBinding.rlCenter4.setLayoutParams(layoutParams4a);
    }

    /**
     * With attachToRoot false, RecyclerView attaches the row itself and parent only supplies the
     * layout params. viewType is ignored, so every row uses the same layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewsreadmululistBinding viewBinding = ItemNewsreadmululistBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }
}
