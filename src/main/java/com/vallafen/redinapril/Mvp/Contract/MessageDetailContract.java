package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.MessageDetailBean;

public class MessageDetailContract {

   public interface IMessageDetailPresenter extends MvpPresenter<IMessageDetailView>{
        /**
         * id and status are both Strings, so swapping them still compiles.
         */
        void getMessageDetail(Context context,String id,String status);

        /**
         * This getSessionid takes a messageId, while other contracts key theirs differently.
         */
        void getSessionid(Context context,String messageId);
    }

    public interface IMessageDetailView extends MvpView{
        void getOnSuccess(MessageDetailBean messageDetailBean);

        void getSessionid(String sessionId);
    }

}
