/*
 * Declares the set-password pair: the presenter takes a phone and a password, both Strings, and
 * the view gets an onSuccess with no arguments.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class SetPwdContract {

   public interface ISetPwdPresenter extends MvpPresenter<ISetPwdView>{
        void setPwd(Context context, String phone, String pwd);
    }

    public interface ISetPwdView extends MvpView{
        void onSuccess();
    }

}
