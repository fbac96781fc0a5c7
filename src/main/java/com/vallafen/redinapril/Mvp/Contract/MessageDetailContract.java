package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.MessageDetailBean;

public class MessageDetailContract {

   public interface IMessageDetailPresenter extends MvpPresenter<IMessageDetailView>{
        /**
         * id and sessionid are both Strings, so swapping them still compiles.
         */
        void getMessageDetail(Context context,String id,String sessionid);

        /**
         * This getSessionid takes the login name no, while other contracts key theirs differently.
         */
        void getSessionid(Context context,String no);
    }

    public interface IMessageDetailView extends MvpView{
        void getOnSuccess(MessageDetailBean messageDetailBean);

        void getSessionid(String sessionId);
    }

}
