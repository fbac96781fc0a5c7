/*
 * Declares the group-list pair: the presenter's getList takes only a Context, and the view
 * receives either a GroupListBean through getGroupList or a bare getGroupError call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Bean.GroupListBean;

public class GroupChatFragmentContract {

   public interface IGroupChatFragmentPresenter extends MvpPresenter<IGroupChatFragmentView>{
        void getList(Context context);
    }

    public interface IGroupChatFragmentView extends MvpView{
        void getGroupList(GroupListBean baseBean);

        void getGroupError();
    }

}
