/*
 * Declares a pair that updates three values: each presenter method sends one String (a file, a
 * phone or a nickname), and each has a matching view success callback that receives a String.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class UpdateMessageContract {

    public interface IUpdateMessagePresenter extends MvpPresenter<IUpdateMessageView> {
        void uploadHeader(Context context,String file);
        void updatePhone(Context context,String phone);
        void updateNickName(Context context,String nikeName);

    }

    /**
     * The view declares no error callbacks for any of the three updates.
     */
    public interface IUpdateMessageView extends MvpView {
        void onLoadSuccess(String headImg);
        void onSuccessPhone(String phone);
        void onSuccessNikeName(String nikeName);

    }

}
