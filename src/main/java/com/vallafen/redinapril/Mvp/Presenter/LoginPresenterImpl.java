/*
 * Sends a phone number and password to log in and hands the parsed LoginBean to the view's
 * onSuccess. A loading dialog is shown around the request, and the error message appears on
 * failure.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.LoginBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.LoginContract;
import com.vallafen.redinapril.Mvp.Model.LoginModel;
import com.vallafen.redinapril.Tools.GsonUtils;

import java.util.HashMap;

public class LoginPresenterImpl extends BaseMvpPresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {
    LoginModel model = new LoginModel();

    @Override
    public void Login(Context ctx, String phone, String pwd) {
        // When no view is attached, the login request is not sent.
        if (isViewAttached()) {
            getView().showDialog();
            // No token is added to this request. Only loginName and loginPwd are sent.
            HashMap<String, String> params = new HashMap<>();
            params.put("loginName", phone);
            params.put("loginPwd", pwd);
            model.Login(ctx, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // Parsing happens only after the dialog is hidden, using the shared Gson
                    // instance.
                    LoginBean json = GsonUtils.getInstance().getGson().fromJson(result, LoginBean.class);
                    getView().onSuccess(json);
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
