/*
 * Declares the notice-detail pair: the presenter requests detail by a String id, and the view
 * receives a NoticeDetailBean through onSuccess, with no error callback.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.NoticeDetailBean;

public class NoticeDetailContract {

   public interface INoticeDetailPresenter extends MvpPresenter<INoticeDetailView>{
        //公告ID
        void getMessageDetail(Context context, String id);
    }

    public interface INoticeDetailView extends MvpView{
        void onSuccess(NoticeDetailBean baseBean);

    }

}
