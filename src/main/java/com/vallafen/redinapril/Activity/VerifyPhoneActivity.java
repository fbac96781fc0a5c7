/*
 * Checks a phone number by sending it a code, then opens SetPwdActivity. Send code disables its
 * button and asks the presenter for a code. On success, a 30-second MyTime countdown runs on the
 * button; on failure, the button is re-enabled with retry text. Next checks that both fields have
 * text and asks the presenter to verify the code; on success the phone is passed to
 * SetPwdActivity. A shared text watcher colours the Next button.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.VerifyPhoneContract;
import com.vallafen.redinapril.Mvp.Presenter.VerifyPhonePresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.MyTime;
import com.vallafen.redinapril.Tools.Tool;

public class VerifyPhoneActivity extends BaseMvpActivity<VerifyPhoneContract.IVerifyPhonePresenter> implements VerifyPhoneContract.IVerifyPhoneView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_phone_clear)
    ImageView btnPhoneClear;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Created only once a code has been sent, so it stays null if the user never asks for one.
     */
    private MyTime myTime;

    @Override
    protected int getLayoutId() {
        return R.layout.verify_phone_layout;
    }

    @Override
    protected void init() {
        // The default title is used when the caller supplies no "title" extra.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "修改密码";
        }
        initTitle(title, false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);
        // The same watcher is attached to both fields, so after any edit the colour reflects both
        // of them.
        etPhone.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
    }


    @Override
    protected VerifyPhoneContract.IVerifyPhonePresenter createPresenter() {
        return new VerifyPhonePresenterImpl();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button turns the line colour while either field is empty and the primary colour
            // once both have text. The colour does not disable the button; onViewClicked still
            // checks both fields.
            if (getEtStr(etCode).length() == 0 || getEtStr(etPhone).length() == 0) {
                btnNext.setBackgroundColor(Tool.getColor(VerifyPhoneActivity.this, R.color.line));
            } else {
                btnNext.setBackgroundColor(Tool.getColor(VerifyPhoneActivity.this, R.color.colorPrimaryDark));
            }
        }
    };

    @OnClick({R.id.btn_phone_clear, R.id.btn_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone_clear:
                etPhone.setText("");
                break;
            case R.id.btn_send_code:
                String phoneStr = getEtStr(etPhone);
                if (phoneStr.length() == 0) {
                    showMessage("请输入手机号");
                    return;
                }
                // The button is disabled before the request so that repeated taps do not send more
                // codes; getCodeFail turns it back on.
                btnSendCode.setEnabled(false);
                btnSendCode.setBackgroundColor(Tool.getColor(this, R.color.line));
                presenter.getCode(this, phoneStr);
                break;
            case R.id.btn_next:
                 // This reuses the phoneStr declared in the send-code case, since every case
                 // shares the switch's scope.
                 phoneStr = getEtStr(etPhone);
                if (phoneStr.length() == 0) {
                    showMessage("请输入手机号");
                    return;
                }
                String code = getEtStr(etCode);
                if (code.length() == 0) {
                    showMessage("请输入验证码");
                    return;
                }
                presenter.VerifyCode(this, phoneStr,code);
                break;
        }
    }


    @Override
    public void getCodeSuccess() {
        // The countdown lasts 30000 ms with a tick every 1000 ms, and it is given the send button
        // to update.
        myTime = new MyTime(this, 30000, 1000, btnSendCode);
        myTime.start();
    }

    @Override
    public void getCodeFail() {
        btnSendCode.setEnabled(true);
        btnSendCode.setBackgroundColor(Tool.getColor(this, R.color.colorPrimaryDark));
        btnSendCode.setText("请重试");

    }

    @Override
    public void onSuccess(String phone) {
        Intent intent = new Intent(this, SetPwdActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown when the screen closes stops it from updating the button of a
        // destroyed activity.
        if (myTime != null) {
            myTime.cancel();
        }
    }
}
