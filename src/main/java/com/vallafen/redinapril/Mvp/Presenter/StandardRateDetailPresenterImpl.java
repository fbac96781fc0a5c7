/*
 * Fetches one rate-review detail record by its code. getDetail builds a parameter map and hands it
 * to StandardRateDetailModel. On success it parses the JSON text into a StandardDetailBean and
 * gives it to the view. Calls made while no view is attached do nothing, and the dialog shown
 * before the request is hidden on both success and failure.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.StandardDetailBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.StandardRateDetailContract;
import com.vallafen.redinapril.Mvp.Model.StandardRateDetailModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

/**
 * 审核费率---详情
 */
public class StandardRateDetailPresenterImpl extends BaseMvpPresenter<StandardRateDetailContract.IStandardRateDetailView>
        implements StandardRateDetailContract.IStandardRateDetailPresenter {
    StandardRateDetailModel model = new StandardRateDetailModel();


    @Override
    public void getDetail(Context ctx, String id) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            // The id argument is sent under the key saleCode, next to the token read from the
            // context.
            map.put("saleCode", id);
            map.put("token", Tool.getToken(ctx));
            model.getDetail(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // Parsing uses the shared Gson from GsonUtils, so the whole result string must
                    // map onto StandardDetailBean; the dialog is already hidden at this point.
                    StandardDetailBean bean = GsonUtils.getInstance().getGson().fromJson(result, StandardDetailBean.class);
                    getView().onSuccess(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    getView().hideDialog();
                    getView().showMessage(e.getMessage());
                }
            });
        }
    }
}
