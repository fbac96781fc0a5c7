/*
 * Declares the message-submit pair: the view's getSessionid receives a session id String, and the
 * presenter's getList takes one as its last argument after a json String and a MessageBean.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.MessageBean;

public class MessageSubmitContract {

   public interface IMessageSubmitPresenter extends MvpPresenter<IMessageSubmitView>{
        //保存activity的上下文和提交到后台的LEDID/电话/和提交的内容 还有带获取的SESSIONID
        void getList(Context context, String json, MessageBean messageBean,String sessionid);
        void getSessionid(Context context);
    }

    public interface IMessageSubmitView extends MvpView{
        /**
         * Success carries no data, and the view declares no error callback.
         */
        void onSuccess();
        void getSessionid(String session_id);
    }

}
