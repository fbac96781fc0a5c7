/*
 * Declares a list pair: getMainList takes only a Context, and the view receives a Menu1ListBean
 * through onSuccess or a bare onError call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.Menu1ListBean;

public class MenuFragment1Contract {

   public interface IMenuFragment1Presenter extends MvpPresenter<IMenuFragment1View>{
        void getMainList(Context context);
    }

    public interface IMenuFragment1View extends MvpView{
        void onSuccess(Menu1ListBean baseBean);

        void onError();
    }

}
