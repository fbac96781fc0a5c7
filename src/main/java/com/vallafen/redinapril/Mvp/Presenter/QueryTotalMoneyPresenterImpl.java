/*
 * Fetches account data through QueryTotalMoneyModel using only the token from Tool.getToken,
 * showing the dialog during the request. It passes the parsed AccountBean to the view, or the
 * error message on failure.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.AccountBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.QueryTotalMoneyContract;
import com.vallafen.redinapril.Mvp.Model.QueryTotalMoneyModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class QueryTotalMoneyPresenterImpl extends BaseMvpPresenter<QueryTotalMoneyContract.IQueryTotalMoneyView> implements QueryTotalMoneyContract.IQueryTotalMoneyPresenter {

    QueryTotalMoneyModel model = new QueryTotalMoneyModel();
    @Override
    public void getAccount(Context context) {
        // If no view is attached, no dialog is shown and nothing is requested.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("token", Tool.getToken(context));
            model.getAccount(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // The response is parsed with the shared GsonUtils Gson into AccountBean.
                    AccountBean json = GsonUtils.getInstance().getGson().fromJson(result, AccountBean.class);
                    getView().onSuccess(json);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    // The dialog is hidden before the error message is shown.
                    getView().hideDialog();
                    getView().showMessage(error.getMessage());
                }
            });
        }
    }
}
