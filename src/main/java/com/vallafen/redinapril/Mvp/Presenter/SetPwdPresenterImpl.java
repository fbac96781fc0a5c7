/*
 * Sends a phone number and a new password to SetPwdModel and reports the outcome to the attached
 * view. The loading dialog is shown before the request and hidden in both callback branches.
 * Success then calls the view's onSuccess, and failure shows the error message.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.SetPwdContract;
import com.vallafen.redinapril.Mvp.Model.SetPwdModel;

import java.util.HashMap;

/**
 * 设置密码
 */
public class SetPwdPresenterImpl extends BaseMvpPresenter<SetPwdContract.ISetPwdView>
        implements SetPwdContract.ISetPwdPresenter {
    /**
     * One model instance per presenter, reused by every setPwd call.
     */
    SetPwdModel model = new SetPwdModel();


    @Override
    public void setPwd(Context ctx, String phone, String newPwd) {
        if (isViewAttached()) {
            getView().showDialog();
            // The model receives only the keys phone and userPwd; no token is added to this
            // request.
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("userPwd", newPwd);
            model.setPwd(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    getView().onSuccess();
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
