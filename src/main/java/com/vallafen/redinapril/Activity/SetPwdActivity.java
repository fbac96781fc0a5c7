/*
 * Sets a new password for the phone number passed in the "phone" intent extra. A text watcher
 * colours the submit button by whether the field is empty. The click handler blocks empty input
 * and sends the phone and password to the presenter. onSuccess closes both this screen and
 * VerifyPhoneActivity.
 */
package com.vallafen.redinapril.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.SetPwdContract;
import com.vallafen.redinapril.Mvp.Presenter.SetPwdPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

/**
 * 描述：设置密码页面
 */
public class SetPwdActivity extends BaseMvpActivity<SetPwdContract.ISetPwdPresenter> implements SetPwdContract.ISetPwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected SetPwdContract.ISetPwdPresenter createPresenter() {
        return new SetPwdPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setpwd_layout;
    }

    @Override
    protected void init() {
        initTitle("重置密码", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: non-empty text gets the colorPrimaryDark background and
                // empty text gets the line colour. This is visual only, so the click handler
                // repeats the empty check.
                if (getEtStr(etPwd).length() != 0) {
                    btnSubmit.setBackgroundColor(Tool.getColor(SetPwdActivity.this, R.color.colorPrimaryDark));
                } else {
                    btnSubmit.setBackgroundColor(Tool.getColor(SetPwdActivity.this, R.color.line));
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String etStr=getEtStr(etPwd);
        // Empty input shows a prompt and sends nothing to the presenter.
        if(etStr.length()==0){
            showMessage("请输入新密码");
            return;
        }
        // getStringExtra returns null when no "phone" extra was passed, and that null goes to the
        // presenter unchanged.
        presenter.setPwd(this,getIntent().getStringExtra("phone"),etStr);
    }

    @Override
    public void onSuccess() {
        showMessage("修改成功");
        App.getInstance().finishActivity(SetPwdActivity.this);
        // The verification screen is closed as well, so the user does not land back on it after
        // the password is saved.
        App.getInstance().finishActivity(VerifyPhoneActivity.class);
    }
}
