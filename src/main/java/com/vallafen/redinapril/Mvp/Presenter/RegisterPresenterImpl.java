package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.RegisterContract;

/**
 * 注册
 */
public class RegisterPresenterImpl extends BaseMvpPresenter<RegisterContract.IRegisterView>
        implements RegisterContract.IRegisterPresenter {
}
