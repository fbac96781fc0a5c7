/*
 * Runs WelcomeActivity's PermissionSuccess only once five location, phone-state and storage
 * permissions are held. The activity calls PermissionSuccessWithPermissionCheck first. If every
 * permission is already granted, it proceeds at once; otherwise the system is asked. The activity
 * must then forward its permission result to onRequestPermissionsResult, which routes to
 * PermissionSuccess or PermissionError.
 */
package com.vallafen.redinapril.Activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WelcomeActivityPermissionsDispatcher {
    private static final int REQUEST_PERMISSIONSUCCESS = 0;
    /**
     * All five permissions go out in one request under request code 0, so they are granted or
     * refused as a set.
     */
    private static final String[] PERMISSION_PERMISSIONSUCCESS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private WelcomeActivityPermissionsDispatcher() {
    }


    static void PermissionSuccessWithPermissionCheck(WelcomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONSUCCESS)) {
            target.PermissionSuccess();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONSUCCESS, REQUEST_PERMISSIONSUCCESS);

        }
    }

    /**
     * Results carrying any other request code fall through and do nothing; for code 0,
     * verifyPermissions checks the whole grant array, so any denied entry leads to
     * PermissionError.
     */
    static void onRequestPermissionsResult(WelcomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONSUCCESS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.PermissionSuccess();
                } else {
                    target.PermissionError();

                }
                break;
            default:
                break;
        }
    }
}
