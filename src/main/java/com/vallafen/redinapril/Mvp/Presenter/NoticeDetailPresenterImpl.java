/*
 * Fetches one notice's detail through NoticeDetailModel. The notice id and the token from
 * Tool.getToken are posted while the view's dialog is shown. The response is then parsed into
 * NoticeDetailBean for the view, or its error message is shown.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.NoticeDetailBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.NoticeDetailContract;
import com.vallafen.redinapril.Mvp.Model.NoticeDetailModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class NoticeDetailPresenterImpl extends BaseMvpPresenter<NoticeDetailContract.INoticeDetailView> implements NoticeDetailContract.INoticeDetailPresenter {
    NoticeDetailModel model = new NoticeDetailModel();
    @Override
    public void getMessageDetail(Context context, String noticeId) {
        // Skips the request entirely when no view is attached.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> params = new HashMap<>();
            params.put("noticeId",noticeId);
            // The token is read from the context on each call rather than kept in the presenter.
            params.put("token",Tool.getToken(context));
            model.getDetail(context, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    NoticeDetailBean bean = GsonUtils.getInstance().getGson().fromJson(result, NoticeDetailBean.class);
                    getView().onSuccess(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    // The dialog is hidden before the message is shown, in both callbacks.
                    getView().hideDialog();
                    getView().showMessage(error.getMessage());
                }
            });
        }
    }
}
