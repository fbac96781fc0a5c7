/*
 * Loads the account detail list for the attached view. It builds a request holding the stored
 * token and has AccountDetailModel post it. It then parses the JSON reply into AccountDetailBean
 * with the shared Gson and hands the result to the view.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import android.content.Context;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Bean.AccountDetailBean;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Callback.HttpCallback;
import com.vallafen.redinapril.Mvp.Contract.AccountDetailContract;
import com.vallafen.redinapril.Mvp.Model.AccountDetailModel;
import com.vallafen.redinapril.Tools.GsonUtils;
import com.vallafen.redinapril.Tools.Tool;

import java.util.HashMap;

public class AccountDetailPresenterImpl extends BaseMvpPresenter<AccountDetailContract.IAccountDetailView>
 implements AccountDetailContract.IAccountDetailPresenter{

    AccountDetailModel model=new AccountDetailModel();
    @Override
    public void getList(final Context context) {
     // When no view is attached, nothing is requested and the view gets no callback.
     if (isViewAttached()){
         HashMap<String,String> map=new HashMap<>();
         map.put("token",Tool.getToken(context));
         model.getList(context, map, new HttpCallback() {
             @Override
             public void onSuccess(String result) {
              AccountDetailBean json=GsonUtils.getInstance().getGson().fromJson(result,AccountDetailBean.class);
              getView().getList(json);
             }

             @Override
             public void onFail(HttpResultErrorBean errorBean) {
               getView().getError();
               getView().showMessage(errorBean.getMessage());
             }
         });
     }
    }
}
