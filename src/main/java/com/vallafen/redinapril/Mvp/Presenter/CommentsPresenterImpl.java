/*
 * Binds CommentsContract's view and presenter types to BaseMvpPresenter and adds no members of its
 * own.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.CommentsContract;

public class CommentsPresenterImpl extends BaseMvpPresenter<CommentsContract.ICommentsView>
 implements CommentsContract.ICommentsPresenter{
}
