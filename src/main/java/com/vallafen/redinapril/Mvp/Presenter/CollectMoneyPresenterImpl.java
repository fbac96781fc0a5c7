/*
 * Checks the status of a payment by its outTradeNo. The stored token and the trade number are
 * posted through CollectMoneyModel, and the JSON reply is parsed with the shared Gson into
 * CollectMoenyBean for the view's onSuccess. No progress dialog is shown here, unlike in the
 * charge presenters.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.CollectMoenyBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.CollectMoneyContract;
import com.vallafen.redinapril.Mvp.Model.CollectMoneyModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class CollectMoneyPresenterImpl extends BaseMvpPresenter<CollectMoneyContract.ICollectMoneyView>
 implements CollectMoneyContract.ICollectMoneyPresenter{
    CollectMoneyModel model=new CollectMoneyModel();

    @Override
    public void getStatus(Context context, String outTradeNo) {
    // When the view is detached, nothing is sent and no callback reaches the view.
    if (isViewAttached()){
        HashMap<String,String> map=new HashMap<>();
        map.put("token",Tool.getToken(context));
        map.put("outTradeNo",outTradeNo);
        model.getStatus(context, map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
             CollectMoenyBean bean=GsonUtils.getInstance().getGson().fromJson(result,CollectMoenyBean.class);
             getView().onSuccess(bean);
            }

            @Override
            public void onFail(HttpResultErrorBean errorBean) {
              getView().showMessage(errorBean.getMessage());
              getView().onError();
            }
        });
    }
    }
}
