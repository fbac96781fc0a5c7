// Stand-in for PictureSelector (com.luck.picture.lib): the options of one pick. forResult() starts
// the system camera (MediaStore.ACTION_IMAGE_CAPTURE, writing to a new MediaStore image whose Uri is
// EXTRA_OUTPUT; the CAMERA permission is asked for first when missing, and the user taps again) or
// the system image chooser (ACTION_GET_CONTENT, image/*, several images unless SINGLE).
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int mode = PictureConfig.MULTIPLE;
    private int maxNum = Integer.MAX_VALUE;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** Accepted for the call chain: the system chooser draws its own thumbnails. */
    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Accepted for the call chain: the system chooser has no camera tile. */
    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    /** Picks beyond this number are dropped by obtainMultipleResult. */
    public PictureSelectionModel maxSelectNum(int max) {
        maxNum = max;
        return this;
    }

    public void forResult(int requestCode) {
        if (camera && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        PictureSelector.app = activity.getApplicationContext();
        PictureSelector.max = mode == PictureConfig.SINGLE ? 1 : maxNum;
        PictureSelector.cameraUri = camera ? activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()) : null;
        Intent intent = camera
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, PictureSelector.cameraUri)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelector.max > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
