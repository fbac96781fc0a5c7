package com.vallafen.redinapril.Tools;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call: request line, reply code, time and a peek at the reply body (the body itself
 * stays unread for the caller).
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Logger.d(request.method() + " " + request.url() + " -> " + response.code() + " ("
                + (System.currentTimeMillis() - start) + "ms)\n" + response.peekBody(1024 * 1024).string());
        return response;
    }
}
