/*
 * Lists column search results under a header row at position 0. The data list holds search
 * documents, which either come straight from addSearchData (type 1) or are built by addColumnsData
 * (type 2), which flattens a parent/child column tree. A document whose content has a non-null
 * parent column is drawn as an indented child row "/ name" with a follow icon. Any other document
 * is drawn as a top-level row with an icon. Both kinds open MoreSpecialActivity with
 * label_column_type 1. The follow icon on child rows updates the model and reports to
 * FollowOnclickListener.
 */
package com.welderel.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.homepage.ui.activity.MoreSpecialActivity;
import com.welderel.login.LoginManager;
import com.welderel.search.R;
import com.welderel.search.entity.Follow;
import com.welderel.search.entity.MagazineColumn;
import com.welderel.search.entity.SearchColumns;
import com.welderel.search.entity.SearchContent;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.entity.Topics;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MagazineColumnSearchAdapter extends RecyclerView.Adapter{
    /**
     * Both column view types inflate the same layout, and onBindViewHolder restyles it for child
     * rows.
     */
    private static final int COUNT=0;
    private static final int MAGAZINE_COLUMN_TITLE=1;
    private static final int MAGAZINE_COLUMN_SECOND_TITLE=2;
    private int type;
    private List<SearchDocuments> data = new ArrayList<>();
    private String count = "";
    private Context context;
    private int jumptype;
    /**
     * Called on child-row follow taps; it must be set before a logged-in user taps one.
     */
    private FollowOnclickListener onFollowClickListener;

    public MagazineColumnSearchAdapter(Context context, int jumptype){
        this.context=context;
        this.jumptype=jumptype;
    }

    public interface FollowOnclickListener{
        void onFollowClickListener(boolean hasFollowed, int magazine_id);
    }

    public void setOnFollowClickListener(FollowOnclickListener onFollowClickListener){
        this.onFollowClickListener=onFollowClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        RecyclerView.ViewHolder holder=null;
        // Any view type other than these three yields a null holder, but getItemViewType never
        // returns another value.
        if(viewType==COUNT){
            view= LayoutInflater.from(context).inflate(R.layout.search_details_count_item,parent,false);
            holder=new ArticlesSearchAdapter.CountHolder(view);
        }else if(viewType==MAGAZINE_COLUMN_TITLE||viewType==MAGAZINE_COLUMN_SECOND_TITLE){
            view= LayoutInflater.from(context).inflate(R.layout.search_magazinecolumn_rv_item,parent,false);
            holder=new MagazineColumnHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        switch (getItemViewType(position)){
            case COUNT:
                ArticlesSearchAdapter.CountHolder countHolder=(ArticlesSearchAdapter.CountHolder) holder;
                if(jumptype==0){
                    countHolder.count.setVisibility(View.GONE);
                    countHolder.line.setVisibility(View.GONE);
                }else if (jumptype==1){
                    countHolder.count.setVisibility(View.GONE);
                    countHolder.line.setVisibility(View.GONE);
                }
                break;
            case MAGAZINE_COLUMN_TITLE:
                final SearchDocuments searchDocuments=data.get(position-1);
                final MagazineColumnHolder columnHolder=(MagazineColumnHolder) holder;
                // The else branch clears the listener, text and icon, so a recycled holder does
                // not keep the previous row's content.
                if(searchDocuments!=null&&searchDocuments.getContent()!=null){

                    columnHolder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent=new Intent(context, MoreSpecialActivity.class);
                            intent.putExtra("name",searchDocuments.getContent().getName());
                            intent.putExtra("id",searchDocuments.getContent().getId());
                            intent.putExtra("number",searchDocuments.getContent().getArticles_count());
                            // label_column_type 1 marks the item as a column for the target
                            // screen.
                            intent.putExtra("label_column_type",1);
                            context.startActivity(intent);
                        }
                    });
                    columnHolder.title.setText(searchDocuments.getContent().getName());
                    Glide.with(context).load(searchDocuments.getContent().getSelected_mini_icon()).dontAnimate().into(columnHolder.icon);
                }else {
                    columnHolder.view.setOnClickListener(null);
                    columnHolder.title.setText("");
                    columnHolder.icon.setImageDrawable(null);
                }
                // The icon is made visible again because a holder last bound as a child row had it
                // set to GONE.
                columnHolder.icon.setVisibility(View.VISIBLE);
                break;
            case MAGAZINE_COLUMN_SECOND_TITLE:
                // getItemViewType returns this type only when the document, its content and its
                // parent column are non-null, so isFollowed and the code below can dereference
                // them.
                final SearchDocuments searchDocuments1=data.get(position-1);
                final MagazineColumnHolder columnHolder1=(MagazineColumnHolder) holder;
                isFollowed(columnHolder1.image,searchDocuments1);
                if(searchDocuments1!=null&&searchDocuments1.getContent()!=null){
                    columnHolder1.icon.setVisibility(View.GONE);

                    // Child rows get the "/ " prefix, the textColor colour, 15sp text and a left
                    // margin of search_margin_left, which sets them apart from the top-level rows.
                    columnHolder1.title.setText("/ "+searchDocuments1.getContent().getName());
                    columnHolder1.title.setTextColor(context.getResources().getColor(R.color.textColor));
                    columnHolder1.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) columnHolder1.title.getLayoutParams();
                    params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.search_margin_left),0,0,0);
                    columnHolder1.title.setLayoutParams(params);
                    columnHolder1.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent=new Intent(context, MoreSpecialActivity.class);
                            intent.putExtra("name",searchDocuments1.getContent().getName());
                            intent.putExtra("id",searchDocuments1.getContent().getId());
                            intent.putExtra("number",searchDocuments1.getContent().getArticles_count());
                            intent.putExtra("label_column_type",1);
                            context.startActivity(intent);
                        }
                    });
                   // the divider spans the full width when the next row starts a new parent column
                   LinearLayout.LayoutParams paramsLine= (LinearLayout.LayoutParams) columnHolder1.line.getLayoutParams();
                   // Example rows [header, P1, C1, C2, P2, C3] give a count of 6. C1 at position 2
                   // is followed by C2, so its divider is indented. C2 at position 3 is followed
                   // by P2, a title row, so its divider has zero margin. C3 at position 5 fails 5
                   // < 5, so as the last row its divider also has zero margin.
                   if(position<getItemCount()-1){
                       if(getItemViewType(position+1)==MAGAZINE_COLUMN_TITLE){
                           paramsLine.setMargins(0,0,0,0);
                       }else {
                           paramsLine.setMargins(context.getResources().getDimensionPixelSize(R.dimen.search_margin_left),0,0,0);
                       }
                   }else {
                       paramsLine.setMargins(0,0,0,0);
                   }
                    columnHolder1.line.setLayoutParams(paramsLine);
                }
                break;

        }
    }

    /**
     * When logged out the icon shows as not followed. When logged in, a non-null follow on the
     * content shows it as followed. The toggle listener is attached either way.
     */
    private void isFollowed(ImageView image, final SearchDocuments searchDocuments) {
        if(!LoginManager.getInstance().isLogin()){
           image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
        }else {
            if(searchDocuments.getContent().getFollow()!=null){
                image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
            }else{
                image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
            }
        }
        doFollow(image,searchDocuments);
    }


    /**
     * Only acts after ensureLogin succeeds. It passes the state before the tap as hasFollowed,
     * then flips follow on the content so that a rebind matches the icon.
     */
    private void doFollow(final ImageView view, final SearchDocuments searchDocuments) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(LoginManager.getInstance().ensureLogin(context)){
                    if(searchDocuments.getContent().getFollow()!=null){
                        view.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
                        onFollowClickListener.onFollowClickListener(true,searchDocuments.getContent().getId());
                        searchDocuments.getContent().setFollow(null);
                    }else {
                        view.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
                        onFollowClickListener.onFollowClickListener(false,searchDocuments.getContent().getId());
                        searchDocuments.getContent().setFollow(new Follow());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header exists only when there is data: 5 documents give 6 rows, and none give 0
        // rows.
        if(data.size()>0){
            return data.size()+1;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return COUNT;
        } else if(data.get(position-1)==null||data.get(position-1).getContent()==null||
                data.get(position-1).getContent().getParent_column()==null){
            return MAGAZINE_COLUMN_TITLE;
        }else {
            return MAGAZINE_COLUMN_SECOND_TITLE;
        }
    }

    /**
     * Accepts only type 1. It replaces the current documents rather than appending, and keeps the
     * caller's count string.
     */
    public void addSearchData(List<SearchDocuments> data, String count, int type) {
        if(type==1) {
            this.type = type;
            this.data.clear();
            this.data.addAll(data);
            this.count = count;
            notifyDataSetChanged();
        }
    }

    /**
     * Accepts only type 2. Each parent is added first with its id, icon and name, followed by its
     * children with their follow state, id and name. This order is what the divider logic relies
     * on to find where a new parent starts.
     */
    public void addColumnsData(SearchColumns columns, String count, int type) {
        if(type==2){
            this.type = type;
            this.data.clear();
            // flatten parents and their children into one list; children are marked by a non-null parent column
            for (int i = 0; i < columns.getParent_columns().size(); i++) {
                SearchDocuments searchDocuments=new SearchDocuments();
                SearchContent searchContent=new SearchContent();
                searchContent.setId(columns.getParent_columns().get(i).getId());
                searchContent.setSelected_mini_icon(columns.getParent_columns().get(i).getSelected_mini_icon());
                searchContent.setName(columns.getParent_columns().get(i).getName());
                searchDocuments.setContent(searchContent);
                this.data.add(searchDocuments);

                for (int j = 0; j <columns.getParent_columns().get(i).getChild_columns().size(); j++) {

                    SearchDocuments searchDocuments1=new SearchDocuments();
                    SearchContent searchContent1=new SearchContent();
                    // A new, empty MagazineColumn is enough, because getItemViewType only checks
                    // that the parent column is non-null.
                    MagazineColumn parent=new MagazineColumn();
                    searchContent1.setFollow(columns.getParent_columns().get(i).getChild_columns().get(j).getFollow());
                    searchContent1.setId(columns.getParent_columns().get(i).getChild_columns().get(j).getId());
                    searchContent1.setName(columns.getParent_columns().get(i).getChild_columns().get(j).getName());
                    searchContent1.setParent_column(parent);
                    searchDocuments1.setContent( searchContent1);
                    this.data.add(searchDocuments1);
                }
            }

            // The count is the size of the flattened list. For example, 2 parents with 3 and 1
            // children give "6".
            this.count = data.size()+"";
            notifyDataSetChanged();
        }
    }


    /**
     * Fields are looked up once per inflated row. Both column row types share this holder, so bind
     * code must reset anything the other type changes.
     */
    public static class MagazineColumnHolder extends RecyclerView.ViewHolder{
        private  ImageView icon;
        private TextView line;
        private TextView title;
        private ImageView image;
        private View view;
        private TextView count;

        public MagazineColumnHolder(View itemView) {
            super(itemView);
            icon= (ImageView) itemView.findViewById(R.id.search_column_icon);
            title= (TextView) itemView.findViewById(R.id.search_column_title);
            image= (ImageView) itemView.findViewById(R.id.search_column_image);
            view=itemView.findViewById(R.id.search_column_linear);
            line= (TextView) itemView.findViewById(R.id.line);
            count= (TextView) itemView.findViewById(R.id.count);
        }
    }
}
