/*
 * Loads the group list with the stored token and passes the parsed GroupListBean to the view. On
 * failure it shows the error message and then calls getGroupError. Unlike the order presenters, it
 * shows no loading dialog around the request.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.GroupListBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.GroupChatFragmentContract;
import com.vallafen.redinapril.Mvp.Model.GroupChatModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class GroupChatFragmentPresenterImpl extends BaseMvpPresenter<GroupChatFragmentContract.IGroupChatFragmentView> implements GroupChatFragmentContract.IGroupChatFragmentPresenter {
    /**
     * One model instance is created with the presenter and reused for every list request.
     */
    GroupChatModel model = new GroupChatModel();

    @Override
    public void getList(Context ctx) {
        // The whole request is skipped when no view is attached.
        if (isViewAttached()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", Tool.getToken(ctx));
            model.getList(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    GroupListBean bean = GsonUtils.getInstance().getGson().fromJson(result, GroupListBean.class);
                    getView().getGroupList(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    // Both calls run on every failure, with the message shown first.
                    getView().showMessage(error.getMessage());
                    getView().getGroupError();
                }
            });
        }
    }
}
