/*
 * Compresses a list of image paths with Luban into the app's cache directory through one shared
 * instance. startCompress resets the per-run state and shows a blocking loading dialog on the
 * first onStart. It reports each compressed file through the caller's callback and dismisses the
 * dialog once the number of results equals the number of inputs, or on the first error. The filter
 * excludes empty paths and paths ending in .gif.
 */
package com.vallafen.redinapril.Tools;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Compress {
    /**
     * Paths reported by onSuccess during the current run; it is recreated on each startCompress
     * call, and its size is compared with the input list to decide when the dialog closes.
     */
    List<String> resultList;
    private boolean isfirst ;
    private static volatile Compress instance;
    public static Compress getInstance() {
        if (instance == null) {
            synchronized (Compress.class) {
                if (instance == null) {
                    instance = new Compress();
                }
            }
        }
        return instance;
    }
    public void startCompress(final Context ctx, final List<String> list, final CompressCallback callback) {
        final ZLoadingDialog dialog = new ZLoadingDialog(ctx);
        // Reset before launch so that only the first onStart of this run builds and shows the
        // dialog; later onStart calls leave it alone.
        isfirst=true;
        resultList = new ArrayList<>();
        Luban.with(ctx)
                .load(list)
                .ignoreBy(300)
                .setTargetDir(ctx.getCacheDir().getPath())
                .filter( new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("Tag", "onStart");
                        if(isfirst){
                            isfirst=false;
                            dialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)
                                    .setLoadingColor(Color.BLACK)
                                    .setHintText("Loading...")
                                    .setCanceledOnTouchOutside(false)
                                    .show();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("Tag", "onSuccess:size=" + file.length());
                        resultList.add(file.getPath());
                        callback.onSuccess(file);
                        // With three input paths, the dialog stays up after the first two
                        // successes and is dismissed on the third.
                        if(resultList.size()==list.size()){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Tag", "onError" + e.getMessage());
                        dialog.dismiss();
                        Toast.makeText(ctx, "图片压缩错误", Toast.LENGTH_SHORT).show();
                    }
                })
                .launch();
    }
    public interface CompressCallback {
        void onSuccess(File file);
    }
}
