/*
 * Presenter for the second menu fragment that adds nothing beyond the base presenter.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment2Contract;

public class Menu2FPresenterImpl extends BaseMvpPresenter<MenuFragment2Contract.IMenuFragment2View> implements MenuFragment2Contract.IMenuFragment2Presenter {
}
