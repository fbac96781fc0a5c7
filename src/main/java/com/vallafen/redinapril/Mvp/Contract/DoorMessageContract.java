package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.DoorMessageBean;

public class DoorMessageContract {

   public interface IDoorMessagePresenter extends MvpPresenter<IDoorMessageView>{
        /**
         * Presenter and view each declare getDoorMessage; the presenter's takes an orderId String,
         * the view's a DoorMessageBean.
         */
        void getDoorMessage(Context context,String orderId);
    }

    public interface IDoorMessageView extends MvpView{
        void getDoorMessage(DoorMessageBean baseBean);
    }

}
