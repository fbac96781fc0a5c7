/*
 * Declares the account-query pair: getAccount takes only a Context, and the view receives an
 * AccountBean through onSuccess, with no error callback.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.AccountBean;

public class QueryTotalMoneyContract {

   public interface IQueryTotalMoneyPresenter extends MvpPresenter<IQueryTotalMoneyView>{
        void getAccount(Context context);
    }

    public interface IQueryTotalMoneyView extends MvpView{
        void onSuccess(AccountBean baseBean);

    }

}
