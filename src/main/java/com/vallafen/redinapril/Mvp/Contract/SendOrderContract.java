/*
 * Declares a presenter and view with no methods beyond those inherited from MvpPresenter and
 * MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class SendOrderContract {

   public interface ISendOrderPresenter extends MvpPresenter<ISendOrderView>{


    }

    public interface ISendOrderView extends MvpView{


    }

}
