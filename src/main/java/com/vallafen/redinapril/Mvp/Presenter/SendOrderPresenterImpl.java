/*
 * Presenter for the send-order screen that ties its view contract to the base presenter and adds
 * no behaviour.
 */
package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.SendOrderContract;

public class SendOrderPresenterImpl extends BaseMvpPresenter<SendOrderContract.ISendOrderView>
        implements SendOrderContract.ISendOrderPresenter {
}
