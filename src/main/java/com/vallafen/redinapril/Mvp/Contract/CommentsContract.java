/*
 * Declares a presenter and view with no methods of their own, so each adds nothing to MvpPresenter
 * and MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class CommentsContract {

   public interface ICommentsPresenter extends MvpPresenter<ICommentsView>{


    }

    public interface ICommentsView extends MvpView{


    }

}
