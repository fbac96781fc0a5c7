package com.vallafen.redinapril.Tools;

import com.google.gson.Gson;

/**
 * One Gson shared by the whole app.
 */
public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
