/*
 * Presenter for a message detail screen that runs two network steps through MessageModel.
 * getSessionid posts the given no and hands the session id parsed from the reply to the view.
 * getMessageDetail posts sbdh together with a session id and hands the parsed MessageDetailBean to
 * the view. Both show the view's dialog before the request and hide it in each callback, and
 * failures reach the view as an error message.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.MessageDetailBean;
import com.vallafen.redinapril.Bean.MessageLoginBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.MessageDetailContract;
import com.vallafen.redinapril.Mvp.Model.MessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class MessageDetailPresenterImpl extends BaseMvpPresenter<MessageDetailContract.IMessageDetailView> implements MessageDetailContract.IMessageDetailPresenter {
    /**
     * One MessageModel per presenter, shared by both requests.
     */
    MessageModel model = new MessageModel();
    @Override
    public void getSessionid(Context context, String no) {
        // When no view is attached the method returns without showing a dialog or sending the
        // request.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("no",no);
            model.getsessionid(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // The reply is parsed as MessageLoginBean, and only its session id is passed
                    // on to the view.
                    MessageLoginBean json = GsonUtils.getInstance().getGson().fromJson(result, MessageLoginBean.class);
                    getView().getSessionid(json.getSessionid());
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().showMessage(error.getMessage());
                    getView().hideDialog();
                }
            });
        }
    }

    /**
     * sessionid is given to the model apart from the map, so the map itself carries only sbdh.
     */
    @Override
    public void getMessageDetail(Context context, String sbdh, String sessionid) {
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("sbdh",sbdh);
            model.getDetail(context, map, sessionid, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // Parses with a new default Gson rather than the GsonUtils instance used by
                    // the other requests, so settings on that shared instance do not apply to this
                    // bean.
                    MessageDetailBean bean = new Gson().fromJson(result, MessageDetailBean.class);
                    getView().getOnSuccess(bean);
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
