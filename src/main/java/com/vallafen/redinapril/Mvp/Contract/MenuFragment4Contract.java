package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.MessageListBean;

public class MenuFragment4Contract {

   public interface IMenuFragment4Presenter extends MvpPresenter<IMenuFragment4View>{
        /**
         * page is an int while sessionid is a String. Results come back through getData or getLoadMore,
         * and both take MessageListBean.
         */
        void getList(Context context,int page,String sessionid);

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
