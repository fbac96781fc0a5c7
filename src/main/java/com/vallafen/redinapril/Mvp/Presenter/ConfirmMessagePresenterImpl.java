/*
 * Loads the details of one order by its id, using the stored token. The parsed ConfirmMessageBean
 * is handed to the view through getMessageSuccess. A loading dialog covers the request, and a
 * failure shows the error message instead.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.ConfirmMessageBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.ConfirmMessageContract;
import com.vallafen.redinapril.Mvp.Model.ConfirmMessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class ConfirmMessagePresenterImpl extends BaseMvpPresenter<ConfirmMessageContract.IConfirmMessageView> implements ConfirmMessageContract.IConfirmMessagePresenter {
    ConfirmMessageModel model = new ConfirmMessageModel();

    @Override
    public void getMessage(Context ctx, String id) {
        // No request is made and no dialog appears when no view is attached.
        if(isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("orderId",id);
            map.put("token", Tool.getToken(ctx));
            model.getMessage(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // The raw response string is parsed with the shared Gson instance only after
                    // the dialog has been hidden.
                    ConfirmMessageBean bean = GsonUtils.getInstance().getGson().fromJson(result,  ConfirmMessageBean.class);
                    getView().getMessageSuccess(bean);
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
