package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class VerifyPhoneContract {

    public interface IVerifyPhonePresenter extends MvpPresenter<IVerifyPhoneView> {
        void getCode(Context context,String phone);
        void VerifyCode(Context context,String phone,String code);
    }

    /**
     * getCode has success and fail callbacks, but VerifyCode reports only through onSuccess(String
     * phone).
     */
    public interface IVerifyPhoneView extends MvpView {
        void onSuccess(String phone);
        void getCodeSuccess();
        void getCodeFail();
    }

}
