/*
 * Lifecycle calls a presenter receives from its view: attach with saved state, detach, start,
 * stop, pause, resume, destroy and state saving.
 */
package com.vallafen.redinapril.Base;

import android.os.Bundle;

public interface MvpPresenter<V extends MvpView> {
    void onMvpAttachView(V view, Bundle b);

    void onMvpDetachView(boolean l);

    void onMvpStart();

    void onMvpStop();

    void onMvpPause();

    void onMvpResume();

    void onMvpDestroy();

    void onMvpSaveInstanceState(Bundle bundle);
}
