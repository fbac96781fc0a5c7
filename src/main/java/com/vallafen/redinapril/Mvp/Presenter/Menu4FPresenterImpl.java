/*
 * Obtains a session id for a given number and pages through a message list. getSessionid shows a
 * dialog and hands the view only the sessionid string from the parsed MessageLoginBean. getList
 * sends the page number and passes the session id to the model separately from the form fields. It
 * then routes the parsed MessageListBean by page number. Neither request adds the stored token.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.MessageListBean;
import com.vallafen.redinapril.Bean.MessageLoginBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.MenuFragment4Contract;
import com.vallafen.redinapril.Mvp.Model.MessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;

import java.util.HashMap;

public class Menu4FPresenterImpl extends BaseMvpPresenter<MenuFragment4Contract.IMenuFragment4View> implements MenuFragment4Contract.IMenuFragment4Presenter {
    MessageModel model = new MessageModel();

    @Override
    public void getSessionid(Context ctx, String no) {
        if(isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("no",no);
            // Only the "no" field is sent in this request.
            model.getsessionid(ctx, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    MessageLoginBean json = GsonUtils.getInstance().getGson().fromJson(result, MessageLoginBean.class);
                   // Only the session id string reaches the view. The rest of the parsed bean is
                   // not passed on.
                   getView().getSessionid(json.getSessionid());
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    // The message is shown before the dialog is hidden, which is the reverse of
                    // the order on the success path.
                    getView().showMessage(error.getMessage());
                    getView().hideDialog();
                }
            });
        }
    }

    @Override
    public void getList(Context ctx, int page, String sessionid) {
        // No loading dialog is used for list pages, and nothing is requested when no view is
        // attached.
        if (isViewAttached()){
            HashMap<String,String> map = new HashMap<>();
            // The page is sent as text, so page 2 becomes "2".
            map.put("page",""+page);
            model.getList(ctx, map, sessionid, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    MessageListBean json = GsonUtils.getInstance().getGson().fromJson(result, MessageListBean.class);
                   // Page 1 goes to getData and any other value goes to getLoadMore, including 0
                   // or a negative number. For example, page 3 arrives through getLoadMore.
                   if(page==1){
                       getView().getData(json);
                   }else {
                       getView().getLoadMore(json);
                   }
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    // A failure on any page shows the message and calls getError, with no
                    // distinction between the first page and later ones.
                    getView().showMessage(error.getMessage());
                    getView().getError();
                }
            });
        }
    }
}
