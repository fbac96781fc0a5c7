/*
 * Ties a presenter to a fragment's lifecycle the same way as the activity base. The presenter is
 * made in onCreate rather than onCreateView, so it lives on while a pager tears down and rebuilds
 * the fragment's view. It is detached only in onDestroy, so between onDestroyView and onDestroy it
 * still counts as attached.
 */
package com.vallafen.redinapril.Base;

import android.os.Bundle;

/**
 * The presenter is created and attached in onCreate, before BaseFragment.onCreateView can run
 * initData(), and follows the fragment's lifecycle until it is detached in onDestroy.
 */
public abstract class BaseMvpFragment<P extends MvpPresenter> extends BaseFragment {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the activity base, super.onCreate runs first. This is harmless because initData
        // only runs later, in onCreateView.
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.onMvpAttachView(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onMvpStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onMvpResume();
    }

    @Override
    public void onPause() {
        presenter.onMvpPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onMvpStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onMvpSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Detach comes before destroy here too, so the presenter stops counting as attached before
        // the fragment finishes its own teardown.
        presenter.onMvpDetachView(false);
        presenter.onMvpDestroy();
        super.onDestroy();
    }
}
