/*
 * Shows a full list of labels, magazine columns or themes, picked by the intent's integer "type"
 * (0, 1 or 2), by placing the matching fragment in search_choose_container, and lets the user swap
 * that list for a keyword search result. Tapping the search icon hides the title bar and shows the
 * search header. Submitting non-blank text from the keyboard replaces the fragment with one given
 * type "search" and the query, and sets searchTag. Cancel restores the title bar and, only when
 * searchTag is 1, puts back the full-list fragment built the same way as in initView. The text
 * watcher and the focus listener show the clear button only while the box holds text.
 */
package com.welderel.search.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.commom.base.BaseActivity;
import com.welderel.search.R;
import com.welderel.search.ui.fragment.LableSearchFragment;
import com.welderel.search.ui.fragment.MagazineColumnSearchFragment;
import com.welderel.search.ui.fragment.ThemeSearchFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * <H1>
 * 搜索更多界面
 * <H1/>
 */
public class SearchChooseActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher {

    private ImageView back;
    private TextView titleText;
    /**
     * Which list the screen shows: 0 labels, 1 magazine columns, 2 themes; any other value gives
     * an empty title and no fragment.
     */
    private int type;
    /**
     * Passed unchanged to the full-list fragments only; the search bundles built in onEditorAction
     * do not carry it.
     */
    private int jumptype;
    private View title;
    private ImageView searchImage;
    private ImageView textCancel;
    private EditText searchBox;
    private TextView searchCancel;
    private View searchHead;
    /**
     * 1 while a search result fragment is shown, 0 otherwise; cancel reads it to decide whether
     * the full list must be rebuilt.
     */
    private int searchTag;
    private LableSearchFragment lableSearchFragment;
    /**
     * Holds the last column search fragment created in onEditorAction; only the type 1 search
     * branch assigns it.
     */
    private MagazineColumnSearchFragment columnSearchFragment;
    private ThemeSearchFragment themeSearchFragment;
    /**
     * Reused by showPromptToast, so repeated prompts update one toast instead of creating a new
     * one each time.
     */
    private Toast mToast = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_choose_detail);
        // Must run after setContentView, because every view it looks up comes from that layout.
        initView();
    }

    private void initView() {
        // A missing extra defaults to 0, so a launch without "type" shows the label list.
        type = getIntent().getIntExtra("type", 0);
        // The full-list bundles carry jumptype to the fragment.
        jumptype = getIntent().getIntExtra("jumptype", 0);


        searchHead = findViewById(R.id.search_head_container);
        title = findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.title_btn);
        titleText = (TextView) findViewById(R.id.title_text_left);
        searchImage = (ImageView) findViewById(R.id.image_search);
        searchBox = (EditText) findViewById(R.id.search_box);
        textCancel = (ImageView) findViewById(R.id.search_text_cancel);
        searchCancel = (TextView) findViewById(R.id.search_cancel);

        // The screen starts in title mode, with the search header hidden and the title and search
        // icon shown; onClick switches between the two modes.
        searchHead.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        searchImage.setVisibility(View.VISIBLE);

        searchBox.addTextChangedListener(this);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the drawable's minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.search);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        searchBox.setCompoundDrawables(drawable, null, null, null);

        // Type "all" asks the fragment for the full list; cancel rebuilds this same bundle after a
        // search.
        Bundle bundle = new Bundle();
        bundle.putString("type", "all");
        bundle.putInt("jumptype", jumptype);


        if (type == 0) {
            titleText.setText("全部标签");
            getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, LableSearchFragment.newInstance(bundle)).commit();
        } else if (type == 1) {
            titleText.setText("全部杂志栏目");
            getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, MagazineColumnSearchFragment.newInstance(bundle)).commit();
        } else if (type == 2) {
            titleText.setText("全部专题");
            getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, ThemeSearchFragment.newInstance(bundle)).commit();
        } else {
            titleText.setText("");
        }

        searchImage.setOnClickListener(this);
        back.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        searchBox.setOnFocusChangeListener(this);
        searchCancel.setOnClickListener(this);
        searchBox.setOnEditorActionListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every click goes to VdsAgent first, then is dispatched by view id.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.title_btn) {
            finish();
        } else if (id == R.id.image_search) {
            title.setVisibility(View.GONE);
            searchBox.setCursorVisible(true);
            searchHead.setVisibility(View.VISIBLE);
        } else if (id == R.id.search_text_cancel) {
            searchBox.setText("");
        } else if (id == R.id.search_cancel) {
            title.setVisibility(View.VISIBLE);
            searchHead.setVisibility(View.GONE);
            // The keyboard is hidden only when some view holds focus, since the window token comes
            // from the focused view.
            if (getCurrentFocus() != null) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            // The list is rebuilt only when a search result replaced it; a cancel with no search
            // submitted keeps the current full list.
            if (searchTag == 1) {
                searchTag = 0;
                Bundle bundle = new Bundle();
                bundle.putString("type", "all");
                bundle.putInt("jumptype", jumptype);
                if (type == 0) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, LableSearchFragment.newInstance(bundle)).commit();
                } else if (type == 1) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, MagazineColumnSearchFragment.newInstance(bundle)).commit();
                } else if (type == 2) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, ThemeSearchFragment.newInstance(bundle)).commit();
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With an empty box this leaves the clear button to afterTextChanged; with text, the
        // button follows focus.
        if (searchBox.getText().toString().length() > 0) {
            if (hasFocus) {
                textCancel.setVisibility(View.VISIBLE);
            } else {
                textCancel.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the keyboard's search or done action, or a hardware Enter on key-down only, so
        // one Enter press does not run the search again on key-up.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
            String str = searchBox.getText().toString();
            String text = "";
            if (str != null) {
                // Spaces are stripped only to test for blank input: "  " becomes "" and shows the
                // prompt, while the query sent keeps its spaces, so " ab " goes out as " ab ".
                text = str.replaceAll(" ", "");
            }
            if (TextUtils.isEmpty(text)) {
                showPromptToast("请输入您要搜索的内容");
            } else {
                if (getCurrentFocus() != null) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }

                // Search bundles carry type "search" and the raw box text as "query".
                Bundle bundle = new Bundle();
                bundle.putString("type", "search");
                bundle.putString("query", searchBox.getText().toString());
                if (type == 0) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, LableSearchFragment.newInstance(bundle)).commit();
                } else if (type == 1) {
                    columnSearchFragment = MagazineColumnSearchFragment.newInstance(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, columnSearchFragment).commit();

                } else if (type == 2) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.search_choose_container, ThemeSearchFragment.newInstance(bundle)).commit();
                }
                // Records that a result is shown, so cancel will restore the full list.
                searchTag = 1;
            }
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    public void showPromptToast(String promptWord) {
        if (mToast == null) {
            mToast = Toast.makeText(this, promptWord, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(promptWord);
        }
        VdsAgent.showToast(mToast);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity hides the keyboard when a view has focus and returns
        // whether it was hidden, so super.onTouchEvent runs only when nothing is focused.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the clear button whenever the box has text, for example after typing "a", and
        // hides it once the text is empty, including after the clear button empties it.
        if (searchBox.getText().toString().length() > 0) {
            textCancel.setVisibility(View.VISIBLE);
        } else {
            textCancel.setVisibility(View.GONE);
        }
    }
}
