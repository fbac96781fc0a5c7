/*
 * Declares the login pair: the presenter sends a phone and a password, and the view hears back
 * only through onSuccess with a LoginBean.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.LoginBean;

public class LoginContract {

   public interface ILoginPresenter extends MvpPresenter<ILoginView>{
        void Login(Context context,String phone,String pwd);
    }

    public interface ILoginView extends MvpView{
        void onSuccess(LoginBean loginBean);

    }

}
