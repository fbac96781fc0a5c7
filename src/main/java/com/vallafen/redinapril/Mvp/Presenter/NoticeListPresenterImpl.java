/*
 * Loads a list through NoticeListModel using only the token from Tool.getToken, and parses the
 * reply as Menu1ListBean for the view. Unlike the detail presenters it shows no dialog. On failure
 * it calls both showMessage and onError on the view.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.Menu1ListBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.NoticeListContract;
import com.vallafen.redinapril.Mvp.Model.NoticeListModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class NoticeListPresenterImpl extends BaseMvpPresenter<NoticeListContract.INoticeListView> implements NoticeListContract.INoticeListPresenter {
    NoticeListModel model = new NoticeListModel();
    @Override
    public void getList(Context context) {
        // When no view is attached nothing is sent.
        if (isViewAttached()){
            HashMap<String,String> params = new HashMap<>();
            params.put("token", Tool.getToken(context));
            model.List(context, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The whole response is parsed into Menu1ListBean and handed over as is.
                    Menu1ListBean json = GsonUtils.getInstance().getGson().fromJson(result, Menu1ListBean.class);
                    getView().onSuccess(json);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().showMessage(error.getMessage());
                    getView().onError();
                }
            });
        }
    }
}
