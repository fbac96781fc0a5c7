package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.MessageListBean;

public class MenuFragment4Contract {

   public interface IMenuFragment4Presenter extends MvpPresenter<IMenuFragment4View>{
        /**
         * number is an int while id is a String. Results come back through getData or getLoadMore,
         * and both take MessageListBean.
         */
        void getList(Context context,int number,String id);

        //led编号
        void getSessionid(Context context,String ledId);

    }

    public interface IMenuFragment4View extends MvpView{
        void getData(MessageListBean messageListBean);

        void getLoadMore(MessageListBean messageListBean);

        void getError();

        void getSessionid(String session_id);

    }

}
