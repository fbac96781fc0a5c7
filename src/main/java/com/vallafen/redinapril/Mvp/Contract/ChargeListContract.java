/*
 * Declares the charge-list pair: the presenter loads a list by id, submits a number for an id, and
 * handles a dialog result for a list position.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.ChargeListBean;

public class ChargeListContract {

   public interface IChargeListPresenter extends MvpPresenter<IChargeListView>{
        void getList(Context context, String id);

        void submitData(Context context, String id, String number);

        void dialogSuccess(Context context, int position);
    }

    /**
     * The view declares no error callback, and getEditContent carries an edited String with the
     * position it belongs to.
     */
    public interface IChargeListView extends MvpView{
        void onSuccess(ChargeListBean baseBean);

        void getEditContent(String content, int position);

        void submitSuccess();


    }

}
