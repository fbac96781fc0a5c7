/*
 * Declares the charge-history pair: the presenter fetches a list for one String id, and the view
 * receives either a ChargeHistoryBean through getData or a bare getError call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.ChargeHistoryBean;

public class ChargeHistoryContract {

   public interface IChargeHistoryPresenter extends MvpPresenter<IChargeHistoryView>{
        void getHistoryList(Context context, String id);
    }

    public interface IChargeHistoryView extends MvpView{
        void getData(ChargeHistoryBean chargeHistoryBean);
        void getError();
    }

}
