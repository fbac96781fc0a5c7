/*
 * Fetches the address list for the attached view. The stored token is posted through
 * AddressListModel, and the JSON reply is parsed with the shared Gson into AddressLIstResultBean.
 * The parsed result is delivered through getListSuccess.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.AddressListFragmentContract;
import com.vallafen.redinapril.Mvp.Model.AddressListModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class AddressListFragmentPresenterImpl extends BaseMvpPresenter<AddressListFragmentContract.IAddressListFragmentView>
        implements AddressListFragmentContract.IAddressListFragmentPresenter {

    AddressListModel model=new AddressListModel();
    @Override
    public void getList(Context context) {
        // The whole request is skipped when no view is attached, so neither view callback fires.
        if (isViewAttached()){
            HashMap<String,String>map=new HashMap<>();
            map.put("token", Tool.getToken(context));
            model.getList(context, map, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    AddressLIstResultBean listBean= GsonUtils.getInstance().getGson().fromJson(result, AddressLIstResultBean.class);
                    getView().getListSuccess(listBean);
                }

                @Override
                public void onFail(HttpResultErrorBean errorBean) {
                    getView().showMessage(errorBean.getMessage());
                    getView().getListError();
                }
            });
        }
    }
}
