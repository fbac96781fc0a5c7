/*
 * Presenter for the edit input view that adds nothing beyond the base presenter.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.EditInputContract;

public class EditInputPresenterImpl extends BaseMvpPresenter<EditInputContract.IEditInputView> implements EditInputContract.IEditInputPresenter {
}
