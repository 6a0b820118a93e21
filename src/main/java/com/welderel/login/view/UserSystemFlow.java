/*
 * Builds a reusable login form from one inflated layout that holds three text inputs, three
 * description labels, a verification-code view, a forgot-password link and an action button.
 * Screens configure it through chained calls that each return this: they make parts visible and
 * set hints, input types, texts and listeners. Screens then read trimmed input and report errors
 * per field. Text typed into the first input enables or disables the action button, and an edit in
 * any input set up through an add method clears that input's error display.
 */
package com.welderel.login.view;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.login.R;

public class UserSystemFlow extends RelativeLayout {
    /**
     * Input type constants for setInputTypeOne/Two/Three; the password type combines the text
     * class with the password variation, so characters are masked.
     */
    public static final int TYPE_NUMBER = InputType.TYPE_CLASS_NUMBER;
    public static final int TYPE_PASSWORD
            = InputType.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT;

    /**
     * Views are looked up once in initView, and every public method below acts on these
     * references, so initView must run right after inflation.
     */
    private TextInputLayout textInputOne, textInputTwo, textInputThree;
    private TextView descriptionOne, descriptionTwo, descriptionThree;
    private VerifyCodeTextView verifyCode;
    private TextView forgetPwd;
    private Button actionBtn;

    public UserSystemFlow(Context context) {
        this(context, null);
    }

    public UserSystemFlow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSystemFlow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this layout before initView looks up the child views by id.
        inflate(getContext(), R.layout.user_system_flow, this);
        initView();
    }

    private void initView() {
        textInputOne = findViewById(R.id.text_input_one);
        textInputTwo = findViewById(R.id.text_input_two);
        textInputThree = findViewById(R.id.text_input_three);
        descriptionOne = findViewById(R.id.description1);
        descriptionTwo = findViewById(R.id.description2);
        descriptionThree = findViewById(R.id.description3);
        verifyCode = findViewById(R.id.tv_verify_code);
        forgetPwd = findViewById(R.id.forget_pwd);
        actionBtn = findViewById(R.id.action);
    }

    /**
     * Only the first input is built with isFirst set to true, so only its content controls the
     * action button.
     */
    public UserSystemFlow addTextInputOne(String hint) {
        addTextInput(textInputOne, hint,true);
        return this;
    }

    /**
     * Starts the 60-second countdown in VerifyCodeTextView, which makes that view unclickable
     * while it runs.
     */
    public UserSystemFlow verifyCodeStart(){
        verifyCode.start();
        return this;
    }

    public UserSystemFlow addTextInputTwo(String hint) {
        addTextInput(textInputTwo, hint,false);
        return this;
    }

    public UserSystemFlow addTextInputThree(String hint) {
        addTextInput(textInputThree, hint,false);
        return this;
    }

    public UserSystemFlow setInputTypeOne(int type) {
        setInputType(textInputOne, type);
        return this;

    }

    public UserSystemFlow setInputTypeTwo(int type) {
        setInputType(textInputTwo, type);
        return this;
    }

    public UserSystemFlow setInputTypeThree(int type) {
        setInputType(textInputThree, type);
        return this;
    }

    public UserSystemFlow addDescriptionOne(String description) {
        addDescription(descriptionOne, description);
        return this;
    }

    public UserSystemFlow addDescriptionTwo(String description) {
        addDescription(descriptionTwo, description);
        return this;

    }

    public UserSystemFlow addDescriptionThree(String description) {
        addDescription(descriptionThree, description);
        return this;

    }

    public UserSystemFlow addForgetPwd(){
        forgetPwd.setVisibility(VISIBLE);
        return this;
    }

    public UserSystemFlow addActionButton(String actionStr){
        actionBtn.setText(actionStr);
        return this;
    }

    public UserSystemFlow addVerifyCode(){
        verifyCode.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Moves focus from the first input to the second when Enter is pressed. Both the key-down and
     * key-up events match and are consumed, so Enter never reaches the first field itself.
     */
    public UserSystemFlow processEnterKeyOne() {
        textInputOne.getEditText().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    textInputTwo.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return this;
    }

    public UserSystemFlow buttonListener(OnClickListener onClickListener) {
        actionBtn.setOnClickListener(onClickListener);
        return this;
    }

    public UserSystemFlow verifyCodeListener(OnClickListener onClickListener) {
        verifyCode.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Getters return the field text with leading and trailing whitespace removed, so a field
     * holding only spaces yields an empty string.
     */
    public String getTextOne() {
        return getText(textInputOne);
    }

    public String getTextTwo() {
        return getText(textInputTwo);
    }

    public String getTextThree() {
        return getText(textInputThree);
    }

    public void setErrorOne(String error) {
        setError(textInputOne, error);
    }

    public void setErrorTwo(String error) {
        setError(textInputTwo, error);
    }

    public void setErrorThree(String error) {
        setError(textInputThree, error);
    }

    public UserSystemFlow forgetPwdListener(OnClickListener onClickListener){
        forgetPwd.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * LayoutParams here resolves to RelativeLayout.LayoutParams, because this class extends
     * RelativeLayout.
     */
    public UserSystemFlow setActionBtnParams(LayoutParams layoutParams){
        actionBtn.setLayoutParams(layoutParams);
        return this;
    }

    public UserSystemFlow setInputTwoParams(LayoutParams layoutParams){
        textInputTwo.setLayoutParams(layoutParams);
        return this;
    }

    private void setError(TextInputLayout textInputLayout, String error) {
        // The error stays shown until the next edit, when the watcher added in addTextInput turns
        // error display off again.
        textInputLayout.setEnabled(true);
        textInputLayout.setError(error);
    }

    private String getText(TextInputLayout textInputLayout) {
        return textInputLayout.getEditText().getText().toString().trim();
    }

    /**
     * 添加输入框
     */
    private void addTextInput(TextInputLayout textInputLayout, String hint,boolean isFirst) {
        // Turns off the floating hint and sets the hint on the inner EditText instead, so it shows
        // as placeholder text inside the field.
        textInputLayout.setHintEnabled(false);
        textInputLayout.setVisibility(VISIBLE);
        textInputLayout.getEditText().setHint(hint);
        textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For the first input, an empty field disables the button and dims its text, and
                // any non-empty text enables it. For example, three spaces count as non-empty
                // here, so the button turns on even though getTextOne would return an empty
                // string.
                if(isFirst){
                    if(TextUtils.isEmpty(s)){
                        actionBtn.setEnabled(false);
                        actionBtn.setTextColor(Color.parseColor("#aaFFFFFF"));
                    }else{
                        actionBtn.setTextColor(Color.parseColor("#FFFFFF"));
                        actionBtn.setEnabled(true);
                    }
                }
                // Hides the error of the input being edited, so a message set through setError
                // disappears as soon as the user types.
                textInputLayout.setErrorEnabled(false);
            }
        });
    }

    private void setInputType(TextInputLayout textInputLayout,int type){
        // Replaces the whole input type, so passing TYPE_NUMBER drops any password masking set
        // earlier.
        textInputLayout.getEditText().setInputType(type);
    }

    /**
     * 添加描述文字
     */
    private void addDescription(TextView textView, String description) {
        // Makes the label visible at the same time as it sets the text.
        textView.setVisibility(VISIBLE);
        textView.setText(description);
    }
}
