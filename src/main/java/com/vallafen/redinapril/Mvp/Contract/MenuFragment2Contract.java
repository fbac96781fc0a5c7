/*
 * Declares a presenter and view pair with no members of its own beyond MvpPresenter and MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class MenuFragment2Contract {

   public interface IMenuFragment2Presenter extends MvpPresenter<IMenuFragment2View>{


    }

    public interface IMenuFragment2View extends MvpView{


    }

}
