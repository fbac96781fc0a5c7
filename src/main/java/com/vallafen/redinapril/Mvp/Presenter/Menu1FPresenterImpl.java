/*
 * Loads the main list with the stored token and passes the parsed Menu1ListBean to the view's
 * onSuccess. On failure it shows the error message and then calls onError. No loading dialog is
 * shown around the request.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.Menu1ListBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment1Contract;
import com.vallafen.redinapril.Mvp.Model.Menu1FModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class Menu1FPresenterImpl extends BaseMvpPresenter<MenuFragment1Contract.IMenuFragment1View> implements MenuFragment1Contract.IMenuFragment1Presenter {
    Menu1FModel model = new Menu1FModel();

    @Override
    public void getMainList(Context ctx) {
        // Nothing is requested when no view is attached.
        if (isViewAttached()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", Tool.getToken(ctx));
            // The model method is named List. The response is parsed only on the success path,
            // using the shared Gson instance.
            model.List(ctx, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Menu1ListBean json = GsonUtils.getInstance().getGson().fromJson(result, Menu1ListBean.class);
                    getView().onSuccess(json);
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
