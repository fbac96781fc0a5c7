package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.WelcomeContract;

/**
 * 欢迎页
 */
public class WelcomePresenterImpl extends BaseMvpPresenter<WelcomeContract.IWelcomeView>
        implements WelcomeContract.IWelcomePresenter {
}
