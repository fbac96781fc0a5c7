/*
 * Declares the rate-detail pair: getDetail requests data by a String id, and the view receives a
 * StandardDetailBean through onSuccess, with no error callback.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.StandardDetailBean;

public class StandardRateDetailContract {

   public interface IStandardRateDetailPresenter extends MvpPresenter<IStandardRateDetailView>{
        void getDetail(Context context,String id);
    }

    public interface IStandardRateDetailView extends MvpView{
        void onSuccess(StandardDetailBean baseBean);
    }

}
