/*
 * Loads the charge history for one sale. It posts the stored token and the saleCode through
 * ChargeHistoryModel, parses the JSON reply with the shared Gson into ChargeHistoryBean, and
 * passes the result to the view's getData.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.ChargeHistoryBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.ChargeHistoryContract;
import com.vallafen.redinapril.Mvp.Model.ChargeHistoryModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class ChargeHistoryPresenterImpl extends BaseMvpPresenter<ChargeHistoryContract.IChargeHistoryView>
 implements ChargeHistoryContract.IChargeHistoryPresenter{
   ChargeHistoryModel model=new ChargeHistoryModel();

    @Override
    public void getHistoryList(Context context,String id) {
    // With no view attached, nothing is sent and no view method runs.
    if (isViewAttached()){

        HashMap<String,String> map=new HashMap<>();
        map.put("token", Tool.getToken(context));
        // The id argument is sent under the saleCode key.
        map.put("saleCode",id);
        model.getHistory(context, map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
             ChargeHistoryBean json= GsonUtils.getInstance().getGson().fromJson(result,ChargeHistoryBean.class);
             getView().getData(json);
            }

            @Override
            public void onFail(HttpResultErrorBean errorBean) {
             getView().getError();
             getView().showMessage(errorBean.getMessage());
            }
        });
    }
    }
}
