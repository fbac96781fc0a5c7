/*
 * Declares the charge-confirm pair: the presenter submits an order and can show a dialog for one
 * order position, and the view receives a ChargeConfirmUrlBean through getUrl or an int through
 * getType.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.app.Activity;
import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.ChargeConfirmUrlBean;

public class ChargeConfirmContract {

   public interface IChargeConfirmPresenter extends MvpPresenter<IChargeConfirmView> {
        /**
         * All five values are Strings, so swapping two of them still compiles.
         */
        void submit(Context context, String id, String money, String type, String count, String items);

        //这个方法是用来区别是哪个订单出错时，需要的position
        void showDialog(Activity activity, int position);
    }

    public interface IChargeConfirmView extends MvpView {
        void getUrl(ChargeConfirmUrlBean baseBean);
        void getType(int type);
    }

}
