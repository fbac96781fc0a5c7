package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.StandardRateContract;

/**
 * 审核费率
 */
public class StandardRatePresenterImpl extends BaseMvpPresenter<StandardRateContract.IStandardRateView>
        implements StandardRateContract.IStandardRatePresenter {
}
