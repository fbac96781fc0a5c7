/*
 * Presenter for the group chat view that adds nothing beyond the base presenter.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.GroupChatContract;

public class GroupChatPresenterImpl extends BaseMvpPresenter<GroupChatContract.IGroupChatView> implements GroupChatContract.IGroupChatPresenter {
}
