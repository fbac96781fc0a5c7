/*
 * Looks up products in two steps through MessageModel. getSessionid posts the given no and passes
 * the parsed session id to the view. getProductList posts spmc with a session id and passes the
 * parsed ProductListBean to the view's getProductList. Both wrap the request in the view's dialog,
 * hiding it in either callback, and failures show the error message.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.MessageLoginBean;
import com.vallafen.redinapril.Bean.ProductListBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.ProductListContract;
import com.vallafen.redinapril.Mvp.Model.MessageModel;
import com.vallafen.redinapril.Tools.GsonUtils;

import java.util.HashMap;

public class ProductListPresenterImpl extends BaseMvpPresenter<ProductListContract.IProductListView> implements ProductListContract.IProductListPresenter {
    MessageModel model = new MessageModel();
    @Override
    public void getSessionid(Context context, String no) {
        // Nothing is shown or sent if no view is attached.
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("no",no);
            model.getsessionid(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    // Only the session id from the parsed MessageLoginBean reaches the view.
                    MessageLoginBean json = GsonUtils.getInstance().getGson().fromJson(result, MessageLoginBean.class);
                    getView().getSessionid(json.getSessionid());
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().showMessage(error.getMessage());
                    getView().hideDialog();
                }
            });
        }
    }

    /**
     * sessionid goes to the model separately from the map, whose only entry is spmc.
     */
    @Override
    public void getProductList(Context context, String spmc, String sessionid) {
        if (isViewAttached()){
            getView().showDialog();
            HashMap<String,String> map = new HashMap<>();
            map.put("spmc",spmc);
            model.getProductList(context, map, sessionid, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    getView().hideDialog();
                    ProductListBean bean = GsonUtils.getInstance().getGson().fromJson(result, ProductListBean.class);
                    getView().getProductList(bean);
                }

                @Override
                public void onFail(HttpResultErrorBean error) {
                    getView().hideDialog();
                    getView().showMessage(error.getMessage());
                }
            });
        }
    }
}
