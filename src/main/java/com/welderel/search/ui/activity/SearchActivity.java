/*
 * Search screen that swaps three fragments in search_container: a default list of hot words shown
 * first, the stored search history while the box has focus or is empty, and a
 * SearchDetailsFragment for a submitted query. A query comes from the keyboard search action, a
 * hot-word click or a history click, and each builds a Bundle with type "search" and the query.
 * Only the keyboard path strips spaces and records the term in a comma-separated SharedPreferences
 * string under "SearchHistory", moving repeats to the end. The clear icon tracks whether the box
 * holds text.
 */
package com.welderel.search.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.utils.SharedPreferencesHelper;
import com.welderel.search.R;
import com.welderel.search.ui.fragment.DefaultSearchFragment;
import com.welderel.search.ui.fragment.SearchDetailsFragment;
import com.welderel.search.ui.fragment.SearchHistoryFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SearchActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener,
        EditText.OnEditorActionListener, DefaultSearchFragment.HotWordsClickListener,
        TextWatcher, SearchHistoryFragment.SearchHistoryClickListener{
    private FrameLayout searchContainer;
    private View searchHeadContainer;
    private EditText searchBox;
    private TextView searchCancel;
    private ImageView textCancel;

    private DefaultSearchFragment defaultSearchFragment;
    private SearchHistoryFragment searchHistoryFragment;
    private SearchDetailsFragment detailsFragment;

    /**
     * Height of the head container in pixels, captured after layout and used as the start offset
     * of the slide-in.
     */
    private int actionbarSize;
    private int position;
    /**
     * A single Toast reused by showPromptToast, so a new prompt replaces the previous text instead
     * of queuing another toast.
     */
    private Toast mToast = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views in the inflated layout, so it must follow setContentView.
        setContentView(R.layout.activity_search_cbn);
        initView();
    }

    private void initView() {
        searchContainer = (FrameLayout) findViewById(R.id.search_container);
        searchHeadContainer = findViewById(R.id.search_head_container);
        searchBox = (EditText) findViewById(R.id.search_box);
        textCancel = (ImageView) findViewById(R.id.search_text_cancel);
        searchCancel = (TextView) findViewById(R.id.search_cancel);

        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set by
        // hand as a square of the bitmap's width, shifted right by 5dp. At density 2 with a 40px
        // bitmap, left is 10 and the bounds are (10, 0, 50, 40).
        Drawable drawable1 = getResources().getDrawable(R.drawable.search_icon);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.search_icon);
        int width = bitmap.getWidth();
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        drawable1.setBounds(left, 0, width + left, width);
        searchBox.setCompoundDrawables(drawable1, null, null, null);

        // The fragments must exist before their click listeners are registered on the next two
        // lines.
        initFragment();
        defaultSearchFragment.setOnHotWordsClickListener(this);
        searchHistoryFragment.setSearchHistoryClickListener(this);
        textCancel.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        searchBox.setOnFocusChangeListener(this);
        searchBox.addTextChangedListener(this);
        searchCancel.setOnClickListener(this);
        searchBox.setOnEditorActionListener(this);
    }

    /**
     * 动画
     */
    private void loadAnimation() {
        // The height is unknown until the first layout pass, so the listener reads it then,
        // removes itself so it runs only once, and starts the animation.
        searchHeadContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        actionbarSize = searchHeadContainer.getHeight();
                        searchHeadContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        startHeadAnimation();
                    }
                });
    }

    /**
     * Relies on actionbarSize already being measured; with 0 the head would not visibly move. The
     * default fragment's list also fades in over 1000 ms, so that fragment's view must already
     * exist.
     */
    private void startHeadAnimation() {
        // Set initial translation
        searchHeadContainer.setTranslationY(-actionbarSize);
        // Then animate it into its place
        searchHeadContainer.animate()
                .translationY(0)
                .setDuration(300);
        defaultSearchFragment.getRecyclerView().animate().alpha(1).setDuration(1000);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        defaultSearchFragment = DefaultSearchFragment.newInstance();
        searchHistoryFragment = SearchHistoryFragment.newInstance();
        // The hot-words fragment is shown first; the history fragment is only created here and
        // appears later, on focus or when the text is emptied.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_container, defaultSearchFragment).commit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The clear icon is toggled here only when text is present; with an empty box its
        // visibility is left to afterTextChanged.
        if (searchBox.getText().toString().length()>0) {
            if (hasFocus) {
                textCancel.setVisibility(View.VISIBLE);
            } else {
                textCancel.setVisibility(View.GONE);
            }
        }
        // Gaining focus always brings back the history list, even if results were showing.
        if (hasFocus) getSupportFragmentManager().beginTransaction().replace(R.id.search_container, searchHistoryFragment).commit();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.search_box) {
            searchBox.setCursorVisible(true);
        } else if (id == R.id.search_text_cancel) {
            searchBox.setText("");
        } else if (id == R.id.search_cancel) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            String text = searchBox.getText().toString();
            String searchText = "";
            if (text != null){
                // All spaces are removed, not just trimmed: "red  car" becomes "redcar", and a
                // query made only of spaces becomes empty.
                searchText=text.replaceAll(" ","");
            }
            if (TextUtils.isEmpty(searchText)) {
                // An empty query shows a prompt toast and leaves the current fragment in place.
                showPromptToast("请输入您要搜索的内容");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    searchHeadContainer.setElevation(0);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus must return a view here or this call throws; the keyboard is
                // hidden before the result list appears.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Move the term to the end of the comma-separated history
                String s = SharedPreferencesHelper.getInstance(SearchActivity.this).getStringValue("SearchHistory");
                // The first entry is stored without any comma; later entries are joined with ",".
                if (TextUtils.isEmpty(s)) {
                    SharedPreferencesHelper.getInstance(SearchActivity.this).putStringValue("SearchHistory", searchText);
                } else if (("," + s + ",").contains("," + searchText + ",")) {
                    // When the history is exactly this one term, it is already last, so nothing is
                    // written.
                    if (!s.equals(searchText)) {
                        // The whole matching entry is removed together with one separating
                        // comma, and then it is appended. For example, "a,b,c"
                        // searched with "a" becomes "b,c,a".
                        s = ("," + s + ",").replace("," + searchText + ",", ",");
                        // Drops the leading and trailing commas that were added for matching, so
                        // ",b,c," becomes "b,c".
                        s = s.substring(1, s.length() - 1);
                        SharedPreferencesHelper.getInstance(SearchActivity.this).putStringValue("SearchHistory", s + "," + searchText);
                    }
                } else {
                    SharedPreferencesHelper.getInstance(SearchActivity.this).putStringValue("SearchHistory", s + "," + searchText);
                }

                Bundle bundle = new Bundle();
                bundle.putString("type", "search");
                bundle.putString("query", searchText);
                detailsFragment = SearchDetailsFragment.newInstance(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.search_container, detailsFragment).commit();
            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

    /**
     * 显示Toast
     *
     * @param promptWord 提示语句
     */
    @SuppressLint("ShowToast")
    public void showPromptToast(String promptWord) {
        if (mToast == null) {
            mToast = Toast.makeText(this, promptWord, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(promptWord);
        }
        VdsAgent.showToast(mToast);
    }

    @Override
    public void onHotWordsClickListener(String hotWords) {
        // Like the history click handler, this hides the keyboard first and needs a focused view
        // to exist.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (!TextUtils.isEmpty(hotWords)){
            // setText fires afterTextChanged synchronously; because the text is non-empty, that
            // only shows the clear icon and does not swap in the history fragment.
            searchBox.setText(hotWords);

            Bundle bundle = new Bundle();
            bundle.putString("type", "search");
            // The query is read back from the box as is, without the space stripping or history
            // recording that the keyboard path does.
            bundle.putString("query", searchBox.getText().toString());
            detailsFragment = SearchDetailsFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.search_container, SearchDetailsFragment.newInstance(bundle)).commit();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit toggles the clear icon; emptying the box, whether by typing or by the clear
        // icon, returns to the history list.
        if (searchBox.getText().toString().length()>0) {
            textCancel.setVisibility(View.VISIBLE);
        } else {
            textCancel.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.search_container, searchHistoryFragment).commit();
        }
    }

    @Override
    public void onSearchHistoryClickListener(String historyWord) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (!TextUtils.isEmpty(historyWord)){
            // Same flow as a hot-word click: fill the box, then open results for the word
            // unchanged.
            searchBox.setText(historyWord);

            Bundle bundle = new Bundle();
            bundle.putString("type", "search");
            bundle.putString("query", searchBox.getText().toString());
            detailsFragment = SearchDetailsFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.search_container, SearchDetailsFragment.newInstance(bundle)).commit();
        }
    }
}
