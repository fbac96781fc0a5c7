/*
 * Declares a pair whose getMessage takes only a Context and whose view receives a UserBean through
 * onSuccess or a bare onError call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.UserBean;

public class MenuFragment3Contract {

   public interface IMenuFragment3Presenter extends MvpPresenter<IMenuFragment3View>{

        void getMessage(Context context);
    }

    public interface IMenuFragment3View extends MvpView{

        void onSuccess(UserBean baseBean);
        void onError();
    }

}
