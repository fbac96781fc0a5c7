/*
 * Presenter for a submit screen. getSessionid asks MessageModel for a session id using the no read
 * from Tool.getNo, and getList sends a JSON list plus fields of a MessageBean under that session
 * id. The view's dialog is shown before each request and hidden in both callbacks. On success the
 * view either gets the parsed session id or a bare onSuccess, and on failure it shows the error
 * message.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.MessageBean;
import com.vallafen.redinapril.Bean.MessageLoginBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.MessageSubmitContract;
import com.vallafen.redinapril.Mvp.Model.MessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class MessageSubmitPresenterImpl extends BaseMvpPresenter<MessageSubmitContract.IMessageSubmitView> implements MessageSubmitContract.IMessageSubmitPresenter {

    MessageModel model = new MessageModel();
    @Override
    public void getSessionid(Context context) {
        // Nothing happens if no view is attached.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("no", Tool.getNo(context));
            model.getsessionid(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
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
     * Fills nine map entries: the list JSON and eight MessageBean values, each passed through
     * Tool.isnull before it goes in. sessionid is given to model.submit separately.
     */
    @Override
    public void getList(Context context, String json, MessageBean bean, String sessionid) {
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            // json is sent under the key "list".
            map.put("list",json);
            map.put("jxsbm",Tool.isnull(bean.getJxsbm()));
            map.put("jxsmc",Tool.isnull(bean.getJxsmc()));
            // The bean's time is sent under sbrq; below, name, phone and country go out as
            // custName, phoneNum and location.
            map.put("sbrq",Tool.isnull(bean.getTime()));
            map.put("bz",Tool.isnull(bean.getBz()));
            map.put("custName",Tool.isnull(bean.getName()));
            map.put("phoneNum",Tool.isnull(bean.getPhone()));
            map.put("location",Tool.isnull(bean.getCountry()));
            map.put("address",Tool.isnull(bean.getAddress()));
            model.submit(context, map, sessionid, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The response body is not parsed; any success just tells the view onSuccess.
                    getView().hideDialog();
                    getView().onSuccess();
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().showMessage(error.getMessage());
                    getView().hideDialog();
                }
            });
        }
    }
}
