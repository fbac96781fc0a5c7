/*
 * Ties a presenter to an activity's lifecycle: a subclass supplies it through createPresenter, and
 * each callback forwards to the matching presenter hook. Start and resume hooks run after the
 * superclass call, while pause and stop hooks run before it, so the presenter only treats the
 * screen as active between onResume and onPause.
 */
package com.vallafen.redinapril.Base;

import android.os.Bundle;

/**
 * The presenter is created and attached before BaseActivity.onCreate runs init(), and follows the
 * screen's lifecycle until it is detached in onDestroy.
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseActivity {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter runs on every onCreate, so a recreated activity gets a fresh presenter.
        // The old presenter's state comes back only through what it wrote in
        // onMvpSaveInstanceState and reads from savedInstanceState on attach.
        presenter = createPresenter();
        presenter.onMvpAttachView(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onMvpStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onMvpResume();
    }

    @Override
    protected void onPause() {
        presenter.onMvpPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onMvpStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onMvpSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Detach gets false and comes before destroy. With BaseMvpPresenter both clear the
        // attached flag, and getView still returns this activity.
        presenter.onMvpDetachView(false);
        presenter.onMvpDestroy();
        super.onDestroy();
    }
}
