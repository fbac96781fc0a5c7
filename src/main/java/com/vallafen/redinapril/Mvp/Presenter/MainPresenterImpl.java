/*
 * Presenter for the main view that adds nothing beyond the base presenter.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.MainContract;

public class MainPresenterImpl extends BaseMvpPresenter<MainContract.IMainView> implements MainContract.IMainPresenter {
}
