/*
 * Account registration screen. init only sets a white title bar reading "账号注册". The layout comes
 * from getLayoutId and the presenter from createPresenter, and no listeners or requests are added.
 */
package com.vallafen.redinapril.Activity;

import com.vallafen.redinapril.Base.BaseActivity;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.RegisterContract;
import com.vallafen.redinapril.Mvp.Presenter.RegisterPresenterImpl;
import com.vallafen.redinapril.R;

public class RegisterActivity extends BaseMvpActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterView {
    @Override
    protected RegisterContract.IRegisterPresenter createPresenter() {
        return new RegisterPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_layout;
    }

    @Override
    protected void init() {
        initTitle("账号注册", false, true, null, null);
        setTitleType(BaseActivity.Type.WHITE);

    }
}
