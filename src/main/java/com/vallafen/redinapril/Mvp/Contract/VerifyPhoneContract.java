package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class VerifyPhoneContract {

    public interface IVerifyPhonePresenter extends MvpPresenter<IVerifyPhoneView> {
        void getCode(Context context,String phone);
        void VerifyCode(Context context,String code,String phone);
    }

    /**
     * getCode has success and fail callbacks, but VerifyCode reports only through onSuccess(String
     * code).
     */
    public interface IVerifyPhoneView extends MvpView {
        void onSuccess(String code);
        void getCodeSuccess();
        void getCodeFail();
    }

}
