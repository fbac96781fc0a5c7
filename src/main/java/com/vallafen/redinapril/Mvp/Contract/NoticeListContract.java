/*
 * Declares a list pair that reuses Menu1ListBean as its result type, delivered through onSuccess,
 * with a bare onError for failure.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.Menu1ListBean;

public class NoticeListContract {

   public interface INoticeListPresenter extends MvpPresenter<INoticeListView>{
        void getList(Context context);
    }

    public interface INoticeListView extends MvpView{
        void onSuccess(Menu1ListBean baseBean);

        void onError();
    }

}
