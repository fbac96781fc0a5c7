/*
 * Declares a presenter and view with no methods beyond those inherited from MvpPresenter and
 * MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class NewsFragmentContract {

   public interface INewsFragmentPresenter extends MvpPresenter<INewsFragmentView>{


    }

    public interface INewsFragmentView extends MvpView{


    }

}
