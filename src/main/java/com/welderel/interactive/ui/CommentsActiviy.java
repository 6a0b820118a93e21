/*
 * Shows all comments for one item in tabbed pages and lets a logged-in user post a new comment.
 * onCreate sets up the toolbar, then initView reads the item id from a Bundle extra stored under
 * PARAM_ID and passes that same Bundle to AllCommentsAdapter to build the pages. Sending goes
 * through publishComment, which posts on the IO scheduler and handles the result on the main
 * thread. On success every page is reset and reloaded with mId so the list is fetched again. The
 * swipe-back gesture is on only while the first page is showing.
 */
package com.welderel.interactive.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welderel.commom.base.BaseEditTextActivity;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.R;
import com.welderel.interactive.api.PersonalApiService;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.ui.adapter.AllCommentsAdapter;
import com.welderel.interactive.view.CommentEditView;
import com.welderel.login.LoginManager;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CommentsActiviy extends BaseEditTextActivity {
    /**
     * Id of the item whose comments are shown. It is read once in initView and sent with each new
     * comment and each page reload; it is 0 when the Bundle holds no id.
     */
    private int mId;
    /**
     * One key serves twice: it names the Bundle extra on the intent and the int id inside that
     * Bundle.
     */
    public static final String PARAM_ID = "id";
    private FragmentPagerAdapter mAdapter;
    private CommentEditView mCommentEditView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_comments);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("全部评论");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    private void initView() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The id arrives inside a nested Bundle, not as a plain int extra, and the same Bundle is
        // handed to AllCommentsAdapter below.
        Bundle bundle = getIntent().getBundleExtra(PARAM_ID);
        mId = bundle.getInt(PARAM_ID,0);
        mAdapter = new AllCommentsAdapter(getSupportFragmentManager(),bundle);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mCommentEditView = (CommentEditView) findViewById(R.id.comment_edit_view);
        mCommentEditView.editText.setHint("说点什么吧...");
        mCommentEditView.editText.setBackgroundResource(R.drawable.frame_bottom);
        mCommentEditView.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ensureLogin gates the send; when it returns false nothing is posted and the
                // typed text stays in the box.
                if(LoginManager.getInstance().ensureLogin(getApplicationContext())){
                    String comment = mCommentEditView.editText.getText().toString().trim();
                    publishComment(comment);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled only on page 0; on any other page the gesture is turned
                // off, leaving horizontal swipes to the ViewPager.
                if(position==0){
                    getSwipeBackLayout().setEnableGesture(true);
                }else {
                    getSwipeBackLayout().setEnableGesture(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void publishComment(String comment) {
        // Empty or whitespace-only text (already trimmed by the caller) never reaches the network;
        // a toast is shown instead.
        if(!TextUtils.isEmpty(comment)){
            String token = LoginManager.getInstance().getToken();
            // The request runs on Schedulers.io() and its callbacks on the main thread, which
            // onNext and onError need because they touch views and show toasts.
            PersonalHttpMethod.getPersonalApiService(this)
                    .publishComment(token,mId,new PersonalApiService.PublishCommentParam(comment))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // ErrorHandler processes the error, but its returned message is not
                            // used here; the user sees a generic network toast.
                            ErrorHandler.handleError(e);
                            Toast.makeText(getApplicationContext(),"网络异常",Toast.LENGTH_SHORT).show();
                            Timber.e(e);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            Timber.i("dev send comment:"+responseBody);
                            // On success the keyboard is hidden and the input cleared before the
                            // pages are refreshed.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mCommentEditView.editText.getWindowToken(), 0);
                            mCommentEditView.editText.setText("");
                            // For each of the adapter's pages, resetPage runs before
                            // loadData(mId), so the fetch starts again from the reset state.
                            for(int i=0;i<mAdapter.getCount();i++){
                                ((CommentFragment)mAdapter.getItem(i)).resetPage();
                                ((CommentFragment)mAdapter.getItem(i)).loadData(mId);
                            }
                            Toast.makeText(getApplicationContext(),"评论成功",Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            Toast.makeText(getApplicationContext(),"您还没输入评论",Toast.LENGTH_SHORT).show();
        }

    }

}
