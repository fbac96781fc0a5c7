/*
 * Declares a presenter, typed on its view through MvpPresenter, and a view that receives either an
 * AccountDetailBean or a bare error call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.AccountDetailBean;

public class AccountDetailContract {

   public interface IAccountDetailPresenter extends MvpPresenter<IAccountDetailView>{
        void getList(Context context);
    }

    public interface IAccountDetailView extends MvpView{
        /**
         * Shares the name getList with the presenter method, but here it carries the result bean
         * instead of a Context.
         */
        void getList(AccountDetailBean accountDetailBean);

        void getError();
    }

}
