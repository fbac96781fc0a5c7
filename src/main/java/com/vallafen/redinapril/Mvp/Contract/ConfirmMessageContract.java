/*
 * Declares the confirm-message pair: the presenter requests a message by orderId, and the view
 * receives only a ConfirmMessageBean, with no error callback.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.ConfirmMessageBean;

public class ConfirmMessageContract {

   public interface IConfirmMessagePresenter extends MvpPresenter<IConfirmMessageView>{
        void getMessage(Context context,String orderId);
    }

    public interface IConfirmMessageView extends MvpView{
        void getMessageSuccess(ConfirmMessageBean baseBean);
    }

}
