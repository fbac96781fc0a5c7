/*
 * Binds NewsFragmentContract's view to BaseMvpPresenter; the class body is empty, so all behaviour
 * comes from the base.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.NewsFragmentContract;

public class NewsFragmentPresenterImpl extends BaseMvpPresenter<NewsFragmentContract.INewsFragmentView> implements NewsFragmentContract.INewsFragmentPresenter {
}
