/*
 * Fetches one order's details using the order id and the stored token. The parsed DoorMessageBean
 * is passed to the view through getDoorMessage. A loading dialog shows while the request runs, and
 * the error message appears if it fails.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.DoorMessageBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.DoorMessageContract;
import com.vallafen.redinapril.Mvp.Model.DoorMessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class DoorMessagePresenterImpl extends BaseMvpPresenter<DoorMessageContract.IDoorMessageView> implements DoorMessageContract.IDoorMessagePresenter {
    DoorMessageModel model = new DoorMessageModel();

    @Override
    public void getDoorMessage(Context ctx, String id) {
        // No request is made and no dialog appears when no view is attached.
        if(isViewAttached()){
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", id);
            map.put("token", Tool.getToken(ctx));
            model.getData(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // The raw response is parsed with the shared Gson instance only after
                    // hideDialog has run.
                    DoorMessageBean bean = GsonUtils.getInstance().getGson().fromJson(result,DoorMessageBean.class);
                    getView().getDoorMessage(bean);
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
