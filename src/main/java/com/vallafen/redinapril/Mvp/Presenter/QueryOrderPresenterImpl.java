/*
 * Queries orders and submits an action on one order through QueryOrderModel, with the token from
 * Tool.getToken in each request. getList fetches orders for a status as OrderBean without a
 * dialog, and after showing the error message it reports failure through getError. orderSubmit
 * sends orderId, and type under the key status, via selectOrder inside the dialog. On success it
 * echoes type back through onSubmitSuccess.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.OrderBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.QueryOrderContract;
import com.vallafen.redinapril.Mvp.Model.QueryOrderModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class QueryOrderPresenterImpl extends BaseMvpPresenter<QueryOrderContract.IQueryOrderView> implements QueryOrderContract.IQueryOrderPresenter {
    QueryOrderModel model = new QueryOrderModel();
    @Override
    public void getList(Context context, String status) {
        if (isViewAttached()){
            HashMap<String,String> params = new HashMap<>();
            // The status filter is sent as orderStatus.
            params.put("orderStatus",status);
            params.put("token", Tool.getToken(context));
            model.getList(context, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The full response is parsed into OrderBean for OnSuccess.
                    OrderBean bean = GsonUtils.getInstance().getGson().fromJson(result, OrderBean.class);
                    getView().OnSuccess(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().showMessage(error.getMessage());
                    getView().getError();
                }
            });
        }
    }

    /**
     * type is sent under the key status and, on success, returned unchanged to onSubmitSuccess;
     * the response body is not read.
     */
    @Override
    public void orderSubmit(Context context, String type, String orderId) {
        // No request is made when no view is attached.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("orderId",orderId);
            map.put("status",type);
            map.put("token",Tool.getToken(context));
            model.selectOrder(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    getView().onSubmitSuccess(type);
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
