/*
 * A login screen that collects a phone and a password, rejects empty input, and passes both to the
 * login presenter, which reports back through onSuccess. On success the session id and rtoken are
 * stored. When the response has a worker, the user's type and profile are also saved and
 * App.connect is called with the rtoken, with a dialog shown until it answers. MainActivity opens
 * only after a successful connect. The phone-clear icon and the forgot-password link share the
 * same click handler.
 */
package com.vallafen.redinapril.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.App.AppData;
import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Bean.LoginBean;
import com.vallafen.redinapril.Mvp.Contract.LoginContract;
import com.vallafen.redinapril.Mvp.Presenter.LoginPresenterImpl;
import com.vallafen.redinapril.R;
import com.orhanobut.logger.Logger;

public class LoginActivity extends BaseMvpActivity<LoginContract.ILoginPresenter> implements LoginContract.ILoginView {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_clear)
    ImageView etPhoneClear;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.login_to_register)
    TextView loginToRegister;

    @Override
    protected LoginContract.ILoginPresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void init() {

        initTitle("登录", true, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

    }

    @OnClick({R.id.et_phone_clear, R.id.forget_pwd, R.id.login_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_phone_clear:
                etPhone.setText("");

                break;
            case R.id.forget_pwd:
                toIntent(VerifyPhoneActivity.class, false);
                break;
            case R.id.login_login:
                String phone = getEtStr(etPhone);
                String pwd = getEtStr(etPwd);
                // The checks run in order, so with both fields empty only the user-name prompt
                // appears and nothing is sent.
                if (phone.length() == 0) {
                    showMessage("请输入用户名");
                    return;
                }
                if (pwd.length() == 0) {
                    showMessage("请输入密码");
                    return;
                }
                presenter.Login(this, phone, pwd);

                break;

        }
    }

    @Override
    public void onSuccess(LoginBean bean) {
        // Both tokens are stored before the worker check, so they are kept even when the response
        // has no worker and login goes no further.
        AppData.keepToken(this, bean.getSessionId());
        AppData.keepRtoken(this, bean.getRtoken());
        LoginBean.WorkerBean worker = bean.getWorker();
        if (worker != null) {
            AppData.keepType(this, bean.getWorker().getType());
            AppData.keepUserInfo(this, worker.getPhone(), worker.getHeadUrl(), worker.getUserId(), worker.getUserName(), worker.getUserLoginName());
            showDialog();
            // Connect uses the rtoken, not the session id. The dialog shown just before is hidden
            // in both callbacks, but on error the user stays on this screen and only a log line is
            // written.
            App.getInstance().connect(bean.getRtoken(), new App.ConnectCallback() {
                @Override
                public void onSuccess() {
                    hideDialog();
                    toIntent(MainActivity.class, true);
                    Logger.e("login Success");
                }

                @Override
                public void onError() {
                    hideDialog();
                    Logger.e("login error");
                }
            });
        } else {
            showMessage("用户信息获取失败");
        }

    }
}
