/*
 * Declares a rate-list pair: getListData filters by a type String, and the view receives a
 * StandardRateBean through getData or a bare getError call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.StandardRateBean;

public class StandardRateFContract {

   public interface IStandardRateFPresenter extends MvpPresenter<IStandardRateFView>{
        void getListData(Context context,String type);
    }

    public interface IStandardRateFView extends MvpView{
        void getError();
        void getData(StandardRateBean baseBean);
    }

}
