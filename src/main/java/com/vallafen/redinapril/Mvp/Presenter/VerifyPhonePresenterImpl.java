/*
 * Runs a two-step phone check through VerifyPhoneModel. getCode asks for a verification code for a
 * number, and VerifyCode sends the number with the entered code. Neither request carries a token.
 * Each step shows the dialog, hides it in both callback branches, and reports failures through
 * showMessage; only the code request also calls getCodeFail.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.VerifyPhoneContract;
import com.vallafen.redinapril.Mvp.Model.VerifyPhoneModel;

import java.util.HashMap;

/**
 * 手机验证
 */
public class VerifyPhonePresenterImpl extends BaseMvpPresenter<VerifyPhoneContract.IVerifyPhoneView>
        implements VerifyPhoneContract.IVerifyPhonePresenter {
    VerifyPhoneModel model = new VerifyPhoneModel();

    @Override
    public void getCode(Context ctx, String phone) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            model.getCode(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    getView().getCodeSuccess();
                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    getView().hideDialog();
                    getView().showMessage(e.getMessage());
                    // getCodeFail runs after the message; a failed verification in VerifyCode has
                    // no matching callback.
                    getView().getCodeFail();
                }
            });
        }
    }

    @Override
    public void VerifyCode(Context ctx, String phone, String code) {
        if (isViewAttached()) {
            getView().showDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            model.VerCode(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // The phone passed to VerifyCode, not anything from the reply, is handed to
                    // onSuccess; the result string is ignored.
                    getView().onSuccess(phone);
                }

                @Override
                public void onFail(HttpResultErrorBean e) {
                    getView().hideDialog();
                    getView().showMessage(e.getMessage());
                }
            });
        }
    }
}
