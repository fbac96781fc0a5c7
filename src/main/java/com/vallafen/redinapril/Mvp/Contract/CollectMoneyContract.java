package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.CollectMoenyBean;

public class CollectMoneyContract {


   public interface ICollectMoneyPresenter extends MvpPresenter<ICollectMoneyView>{
        /**
         * outTradeNo is passed as a String, and the view hears back only through onSuccess or onError.
         */
        void getStatus(Context context, String outTradeNo);
    }

    public interface ICollectMoneyView extends MvpView{
        void onSuccess(CollectMoenyBean baseBean);

        //错误，已收到款/未收到款
        void onError();
    }

}
