/*
 * Declares the order-query pair: getList takes a status String and orderSubmit a type and an
 * orderId, and the view gets an OrderBean through OnSuccess or a bare getError.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.OrderBean;

public class QueryOrderContract {

   public interface IQueryOrderPresenter extends MvpPresenter<IQueryOrderView>{
        void getList(Context context,String status);
        /**
         * type and orderId are both Strings. The view's onSubmitSuccess receives
         * type, not orderId.
         */
        void orderSubmit(Context context,String type,String orderId);
    }

    public interface IQueryOrderView extends MvpView{
        void OnSuccess(OrderBean baseBean);
        void onSubmitSuccess(String type);
        void getError();
    }

}
