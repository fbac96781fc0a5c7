/*
 * Drives an order list view through QueryOrderModel with two requests, both carrying the token
 * from Tool.getToken. getList fetches orders for a status and parses them as OrderBean.
 * changeStatus sends an orderId through changeStutus and only reports success. getList shows no
 * dialog and signals failure through getError, while changeStatus wraps its request in the dialog.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.OrderBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.OrderFragmentContract;
import com.vallafen.redinapril.Mvp.Model.QueryOrderModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class OrderFragmentPresenterImpl extends BaseMvpPresenter<OrderFragmentContract.IOrderFragmentView> implements OrderFragmentContract.IOrderFragmentPresenter {
    QueryOrderModel model = new QueryOrderModel();
    /**
     * No dialog here; on failure the view gets getError first, then the message.
     */
    @Override
    public void getList(Context context, String status) {
        if (isViewAttached()){
            HashMap<String,String> params = new HashMap<>();
            params.put("token",Tool.getToken(context));
            // The status argument is the order status filter.
            params.put("orderStatus",status);
            model.getList(context, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    OrderBean bean = GsonUtils.getInstance().getGson().fromJson(result, OrderBean.class);
                    getView().OnSuccess(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().getError();
                    getView().showMessage(error.getMessage());
                }
            });
        }
    }

    /**
     * The response body of the status change is ignored; the view only learns that it succeeded,
     * or sees the error message.
     */
    @Override
    public void changeStatus(Context context, String orderId) {
        // Returns without a request or dialog when no view is attached.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("token",Tool.getToken(context));
            map.put("orderId",orderId);
            model.changeStutus(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    getView().changeSuccess();
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().hideDialog();
                    getView().showMessage(error.getMessage());
                }
            });
                }
    }
}
