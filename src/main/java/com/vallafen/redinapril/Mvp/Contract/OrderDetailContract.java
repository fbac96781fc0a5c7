/*
 * Declares the order-detail pair: getDetail requests data by orderId, and the view receives an
 * OrderDetailsBean through getDetailData, with no error callback.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.OrderDetailsBean;

public class OrderDetailContract {

   public interface IOrderDetailPresenter extends MvpPresenter<IOrderDetailView>{
        void getDetail(Context context,String orderId);
    }

    public interface IOrderDetailView extends MvpView{
        void getDetailData(OrderDetailsBean baseBean);
    }

}
