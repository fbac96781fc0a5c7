/*
 * Declares a presenter and view with no methods beyond those inherited from MvpPresenter and
 * MvpView.
 */
package com.vallafen.redinapril.Mvp.Contract;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;

public class GroupChatContract {

   public interface IGroupChatPresenter extends MvpPresenter<IGroupChatView>{


    }

    public interface IGroupChatView extends MvpView{


    }

}
