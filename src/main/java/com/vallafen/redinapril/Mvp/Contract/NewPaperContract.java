/*
 * Declares an empty presenter and view pair that only inherits MvpPresenter and MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class NewPaperContract {

   public interface INewPaperPresenter extends MvpPresenter<INewPaperView>{


    }

    public interface INewPaperView extends MvpView{


    }

}
