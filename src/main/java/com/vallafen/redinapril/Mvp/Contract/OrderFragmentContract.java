/*
 * Declares the order-list pair: getList filters by a status String and changeStatus acts on one
 * orderId, and the view gets an OrderBean, a bare error, or a bare changeSuccess.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.OrderBean;

public class OrderFragmentContract {

   public interface IOrderFragmentPresenter extends MvpPresenter<IOrderFragmentView>{
        void getList(Context context,String status);

        void changeStatus(Context context, String orderId);
    }

    public interface IOrderFragmentView extends MvpView{
        void OnSuccess(OrderBean orderBean);

        void getError();
        void changeSuccess();
    }

}
