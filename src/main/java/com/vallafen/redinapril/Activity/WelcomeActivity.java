package com.vallafen.redinapril.Activity;

import android.support.annotation.NonNull;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.WelcomeContract;
import com.vallafen.redinapril.Mvp.Presenter.WelcomePresenterImpl;
import com.vallafen.redinapril.R;

/**
 * Launcher: asks the permissions, then opens the login screen, or with a stored token connects the
 * IM kit and opens the main screen.
 */
public class WelcomeActivity extends BaseMvpActivity<WelcomeContract.IWelcomePresenter> implements WelcomeContract.IWelcomeView {

    @Override
    protected WelcomeContract.IWelcomePresenter createPresenter() {
        return new WelcomePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.welcome_layout;
    }

    @Override
    protected void init() {
        WelcomeActivityPermissionsDispatcher.PermissionSuccessWithPermissionCheck(this);
    }

    void PermissionSuccess() {
        if (getToken().length() == 0) {
            toIntent(LoginActivity.class, true);
            return;
        }
        // As after a login: the main screen opens once the IM kit is connected. A stored IM token
        // that fails leads to the login screen.
        showDialog();
        App.getInstance().connect(getRtoken(), new App.ConnectCallback() {
            @Override
            public void onSuccess() {
                hideDialog();
                toIntent(MainActivity.class, true);
            }

            @Override
            public void onError() {
                hideDialog();
                toIntent(LoginActivity.class, true);
            }
        });
    }

    void PermissionError() {
        showMessage("未获得所需权限，无法使用");
        App.getInstance().finishActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WelcomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
