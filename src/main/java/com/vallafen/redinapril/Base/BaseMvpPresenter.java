package com.vallafen.redinapril.Base;

import android.os.Bundle;

/**
 * Holds the attached view. After detach or destroy isViewAttached() is false; getView() still
 * returns the last view, so a late callback does not meet a null.
 */
public abstract class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {
    private V view;
    private boolean attached;

    @Override
    public void onMvpAttachView(V view, Bundle b) {
        this.view = view;
        attached = true;
    }

    @Override
    public void onMvpDetachView(boolean l) {
        attached = false;
    }

    @Override
    public void onMvpStart() {
    }

    @Override
    public void onMvpStop() {
    }

    @Override
    public void onMvpPause() {
    }

    @Override
    public void onMvpResume() {
    }

    @Override
    public void onMvpDestroy() {
        attached = false;
    }

    @Override
    public void onMvpSaveInstanceState(Bundle bundle) {
    }

    protected boolean isViewAttached() {
        return attached;
    }

    protected V getView() {
        return view;
    }
}
