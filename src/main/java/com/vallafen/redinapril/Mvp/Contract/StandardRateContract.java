/*
 * Declares a presenter and view pair with no methods beyond MvpPresenter and MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class StandardRateContract {

   public interface IStandardRatePresenter extends MvpPresenter<IStandardRateView>{


    }

    public interface IStandardRateView extends MvpView{


    }

}
