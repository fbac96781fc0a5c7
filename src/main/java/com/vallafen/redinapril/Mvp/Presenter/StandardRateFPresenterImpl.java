/*
 * Loads the standard-rate list filtered by a confirmation state. getListData sends the token and
 * the type as confirmState to StandardRateModel. It parses the JSON reply into a StandardRateBean
 * and passes it to the view's getData. Unlike getDetail it shows and hides no dialog. On failure
 * the view gets both the error text and a getError call.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.StandardRateBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.StandardRateFContract;
import com.vallafen.redinapril.Mvp.Model.StandardRateModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

/**
 * 标准费率---列表
 */
public class StandardRateFPresenterImpl extends BaseMvpPresenter<StandardRateFContract.IStandardRateFView>
        implements StandardRateFContract.IStandardRateFPresenter {
    StandardRateModel model = new StandardRateModel();

    @Override
    public void getListData(Context ctx, String type) {
        if (isViewAttached()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", Tool.getToken(ctx));
            // type is passed through unchanged as the confirmState filter, so each different value
            // leads to a separate list request.
            map.put("confirmState", type);
            model.getListData(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    StandardRateBean bean = GsonUtils.getInstance().getGson().fromJson(result, StandardRateBean.class);
                    getView().getData(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    // On failure the message is shown first and getError is called second; both
                    // run for every failure reported through this callback.
                    getView().showMessage(e.getMessage());
                    getView().getError();
                }
            });
        }
    }
}
