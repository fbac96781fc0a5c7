/*
 * Binds NewPaperContract's view to BaseMvpPresenter and adds no methods or requests of its own.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.NewPaperContract;

public class NewPaperPresenterImpl extends BaseMvpPresenter<NewPaperContract.INewPaperView> implements NewPaperContract.INewPaperPresenter {
}
