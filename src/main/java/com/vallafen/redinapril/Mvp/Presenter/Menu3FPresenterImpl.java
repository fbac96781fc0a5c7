/*
 * Loads the user's details with the stored token and passes the parsed UserBean to the view's
 * onSuccess. On failure it shows the error message and then calls onError. No loading dialog is
 * shown around the request.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.UserBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment3Contract;
import com.vallafen.redinapril.Mvp.Model.Menu3FModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class Menu3FPresenterImpl extends BaseMvpPresenter<MenuFragment3Contract.IMenuFragment3View> implements MenuFragment3Contract.IMenuFragment3Presenter {
    Menu3FModel model = new Menu3FModel();

    @Override
    public void getMessage(Context ctx) {
        // Nothing is requested when no view is attached.
        if (isViewAttached()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", Tool.getToken(ctx));
            model.getMsg(ctx, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The raw response string is parsed with the shared Gson instance before being
                    // handed on.
                    UserBean bean = GsonUtils.getInstance().getGson().fromJson(result, UserBean.class);
                    getView().onSuccess(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    // Both calls run on every failure, with the message shown first.
                    getView().showMessage(error.getMessage());
                    getView().onError();
                }
            });
        }
    }
}
