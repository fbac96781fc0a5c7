package com.vallafen.redinapril.Tools;

import com.bumptech.glide.request.RequestOptions;
import com.vallafen.redinapril.R;

/**
 * Shared Glide options for avatars.
 */
public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();
    private final RequestOptions centerCrop = new RequestOptions().centerCrop().placeholder(R.mipmap.header).error(R.mipmap.header);

    public static GlideUtils getInstance() {
        return instance;
    }

    /**
     * Centre-cropped, with the default avatar while loading and when the image can't be had.
     */
    public RequestOptions getcenterCrop() {
        return centerCrop;
    }
}
