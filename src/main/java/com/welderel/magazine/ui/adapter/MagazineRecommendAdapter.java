/*
 * Binds a list of MagazineDetail articles into recommendation rows, each showing a cover loaded by
 * Glide, a title, and a line with the publish time and reading minutes. onCreateViewHolder
 * inflates a row, and RecommendViewHolder looks up its views once and widens the title's line
 * spacing. onBindViewHolder then fills those views for a given position. When MagazineManager
 * reports that the reader cannot read, the title gets a lock icon after it. Tapping a row hands
 * the article's id and type to MagazineManager to open it.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.utils.DateUtils;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineDetail;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MagazineRecommendAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Held by reference rather than copied, so getItemCount and binding see whatever the caller's
     * list holds at the time.
     */
    private List<MagazineDetail> mArticles;

    public MagazineRecommendAdapter(Context context, List<MagazineDetail> articles) {
        mContext = context;
        mArticles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.magazine_recommend_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new RecommendViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        final MagazineDetail magazineDetail = mArticles.get(position);
        Glide.with(mContext).load(magazineDetail.getCover_url()).centerCrop().into(viewHolder.cover);
         // A star is appended so the pattern below has a character to cover. Each match gets an
         // ImageSpan of lock_icon aligned to the text baseline, which draws the icon in place of
         // the star. Any star already in the title also matches and is drawn as the icon too.
         SpannableString spannableString = new SpannableString(magazineDetail.getTitle() + "★");
        //在String上设置图片
        String rexgString = "★";
        Pattern p = Pattern.compile(rexgString);//正则
        Matcher m = p.matcher(spannableString);
        while (m.find()) {
            spannableString.setSpan(new ImageSpan(mContext, R.drawable.lock_icon, ImageSpan.ALIGN_BASELINE), m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Example: a read time of 5 gives visits "5分钟阅读". The description is then the formatted
        // display time, a bullet, and that text.
        String time = DateUtils.getFormattedSecond(magazineDetail.getDisplay_time());
        String visits = magazineDetail.getRead_time() + "分钟阅读";
        CharSequence title = magazineDetail.getTitle();
        // The plain title is shown unless reading is not allowed, in which case the locked title
        // built above is used. The span is built on every bind either way.
        if (!MagazineManager.getInstance().canRead()) {
            title = spannableString;
        }
        String description = time + "•" + visits;
        viewHolder.title.setText(title);
        viewHolder.description.setText(description);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MagazineManager.getInstance().openArticle(mContext, magazineDetail.getId(), magazineDetail.getArticle_type());

            }
        });
    }


    @Override
    public int getItemCount() {
        return mArticles.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView cover;
        public TextView title;
        public TextView description;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            cover = (ImageView) itemView.findViewById(R.id.cover);
            title = (TextView) itemView.findViewById(R.id.title);
            // 4 dp is converted to pixels for the current density, for example 8 px at density
            // 2.0. It is added as extra line spacing, with the multiplier left at 1.0. mContext
            // here is the enclosing adapter's field, which this inner class can reach because it
            // is not static.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
            title.setLineSpacing(padding, 1.0f);
            description = (TextView) itemView.findViewById(R.id.description);
        }
    }

}
