package com.vallafen.redinapril.Mvp.Presenter;

import com.vallafen.redinapril.Base.BaseMvpPresenter;
import com.vallafen.redinapril.Mvp.Contract.SettingContract;

/**
 * 设置
 */
public class SettingPresenterImpl extends BaseMvpPresenter<SettingContract.ISettingView>
        implements SettingContract.ISettingPresenter {
}
