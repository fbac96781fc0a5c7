/*
 * Declares the address-list pair: the presenter's getList takes only a Context, and the view
 * receives either a result bean or a bare error call.
 */
package com.vallafen.redinapril.Mvp.Contract;

import android.content.Context;

import com.vallafen.redinapril.Base.MvpPresenter;
import com.vallafen.redinapril.Base.MvpView;
import com.vallafen.redinapril.Mvp.Presenter.AddressLIstResultBean;

public class AddressListFragmentContract {

   public interface IAddressListFragmentPresenter extends MvpPresenter<IAddressListFragmentView>{
        void getList(Context context);
    }

    public interface IAddressListFragmentView extends MvpView{
        void getListSuccess(AddressLIstResultBean baseBean);

        void getListError();
    }

}
