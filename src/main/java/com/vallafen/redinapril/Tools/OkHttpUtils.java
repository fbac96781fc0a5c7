/*
 * Wraps one shared OkHttpClient for asynchronous POST requests: url-encoded forms, forms with a
 * session cookie, a hand-built url-encoded body, and multipart image uploads. Each request is
 * tagged with the caller's Context, so cancelTag can stop that caller's calls, while cancelAll
 * stops everything. Every response goes through the same check: HTTP 200 plus a JSON envelope
 * whose code is the string "200" counts as success, and anything else becomes an
 * HttpResultErrorBean. Both outcomes are posted to the main-thread Handler, so XCallBack methods
 * run on the UI thread.
 */
package com.vallafen.redinapril.Tools;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vallafen.redinapril.Bean.BaseResponse;
import com.vallafen.redinapril.Bean.HttpResultErrorBean;
import com.vallafen.redinapril.Bean.UpfileBean;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    /**
     * Bound to the main looper; onSuccessResponse and onErrorResponse post through it, so
     * callbacks run on the main thread rather than on OkHttp's background threads.
     */
    private Handler handler;
    private final OkHttpClient client;
    private static volatile OkHttpUtils instance;
    /**
     * Builds the client with 10 s connect and write timeouts and a 30 s read timeout, and adds the
     * LoggingInterceptor to every call.
     */
    public OkHttpUtils() {
        handler = new Handler(Looper.getMainLooper());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor());
        client = builder.build();
    }

    /**
     * Single access point for the client used by every request and cancel method.
     */
    private OkHttpClient getOkhttpClient() {
        if (client == null) {
            throw new NullPointerException("okclient is null");
        }
        return client;
    }

    /**
     * Cancels queued calls first, then running ones; cancelled calls end in onFailure, where the
     * message filter keeps them from reaching the caller as a network error.
     */
    public void cancelAll(){
        for (Call call : getOkhttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }

        for (Call call : getOkhttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * Cancels queued and running calls whose request tag equals the given tag.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }

        // Each comparison is logged before matching, so every pending call produces a log line
        // even when its tag differs.
        for (Call call : getOkhttpClient().dispatcher().queuedCalls()) {
            Logger.e(tag+"---"+call.request().tag());
            // Tags are the Context objects passed to the post methods, so passing one cancels only
            // the requests tagged with that same object.
            if (tag.equals(call.request().tag())) {
                Logger.e("cancel tag:" + tag);
                call.cancel();
            }
        }

        for (Call call : getOkhttpClient().dispatcher().runningCalls()) {
            Logger.e(tag+"---"+call.request().tag());
            if (tag.equals(call.request().tag())) {
                Logger.e("cancel tag:" + tag);
                call.cancel();
            }
        }
    }

    /**
     * Double-checked lazy initialisation; the volatile field makes other threads see a fully built
     * instance.
     */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the entries as an application/x-www-form-urlencoded body; entries with an empty key or
     * value are dropped, and a null map gives an empty form. For example {name="a", note=""} sends
     * only name=a.
     */
    public void post(final Context ctx, String url, Map<String, String> maps, final XCallBack xCallBack) {
        FormBody.Builder formBody = new FormBody.Builder();
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue()))
                    formBody.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(formBody.build())
                .tag(ctx)
                .build();
        getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("onFailure==>result:Cause=" + e.getCause() + ",message=" + e.getMessage());
                // Cancelled calls and closed streams fail with messages containing these words and
                // are dropped silently. Any other failure reports a generic check-network message
                // with no status set.
                if (!e.toString().contains("closed")&&!e.toString().contains("Canceled")) {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setMessage("请检查网络");
                    onErrorResponse(result, xCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.e(response.code() + "----" + response.message());

                // string() reads the whole body into memory and closes it, so it is read once,
                // before the status branch.
                final String resultStr = response.body().string();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        BaseResponse json = GsonUtils.getInstance().getGson().fromJson(resultStr, BaseResponse.class);
                        // The server's business code is compared as a string. For example, HTTP
                        // 200 with {"code":"401","msg":"expired"} reaches onError with status 401
                        // and that msg.
                        if (!json.getCode().equals("200")) {
                            HttpResultErrorBean result = new HttpResultErrorBean();
                            // A non-numeric code throws here and falls into the catch below, so
                            // the caller sees status 0 with the JSON parse message instead.
                            result.setStatus(Integer.valueOf(json.getCode()));
                            result.setMessage(json.getMsg());
                            onErrorResponse(result, xCallBack);
                        } else {
                            // The raw body string is passed on, not the parsed envelope, so the
                            // caller parses its own data type.
                            onSuccessResponse(resultStr, xCallBack);
                        }
                    } catch (Exception e) {
                        HttpResultErrorBean result = new HttpResultErrorBean();
                        result.setStatus(0);
                        result.setMessage("json解析错误");
                        onErrorResponse(result, xCallBack);
                    }
                } else {
                    // A non-200 HTTP status, such as 404, reaches the caller as status 404 with
                    // the response's reason phrase.
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setStatus(response.code());
                    result.setMessage(response.message());
                    onErrorResponse(result, xCallBack);
                }
            }
        });
    }
    /**
     * Same as the plain form post, but it sends the given value as the JSESSIONID cookie; the
     * response handling is identical.
     */
    public void post(final Context ctx, String url, Map<String, String> maps, String header,final XCallBack xCallBack) {
        FormBody.Builder formBody = new FormBody.Builder();
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue()))
                    formBody.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(formBody.build())
                .addHeader("Cookie","JSESSIONID="+header)
                .tag(ctx)
                .build();
        getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("onFailure==>result:Cause=" + e.getCause() + ",message=" + e.getMessage());
                if (!e.toString().contains("closed")&&!e.toString().contains("Canceled")) {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setMessage("请检查网络");
                    onErrorResponse(result, xCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.e(response.code() + "----" + response.message());

                final String resultStr = response.body().string();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        BaseResponse json = GsonUtils.getInstance().getGson().fromJson(resultStr, BaseResponse.class);
                        if (!json.getCode().equals("200")) {
                            HttpResultErrorBean result = new HttpResultErrorBean();
                            result.setStatus(Integer.valueOf(json.getCode()));
                            result.setMessage(json.getMsg());
                            onErrorResponse(result, xCallBack);
                        } else {
                            onSuccessResponse(resultStr, xCallBack);
                        }
                    } catch (Exception e) {
                        HttpResultErrorBean result = new HttpResultErrorBean();
                        result.setStatus(0);
                        result.setMessage("json解析错误");
                        onErrorResponse(result, xCallBack);
                    }
                } else {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setStatus(response.code());
                    result.setMessage(response.message());
                    onErrorResponse(result, xCallBack);
                }
            }
        });
    }
    /**
     * Despite its name, sends a url-encoded form, not JSON: the body is built by hand with
     * Uri.encode, and unlike the form posts, empty values are kept. For example {a="1 2", b=""}
     * becomes a=1%202&b=, joined in the map's iteration order.
     */
    public void postJson(final Context ctx, String url, Map<String, String> maps, String header,final XCallBack xCallBack) {
        String content="";
        if (maps != null) {
            Iterator<Map.Entry<String, String>> iterator = maps.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                content+=Uri.encode(next.getKey())+"="+ Uri.encode(next.getValue());
                // The separator goes only between pairs, so no trailing & is left; a null or empty
                // map sends an empty body.
                if(iterator.hasNext()){
                    content+="&";
                }
            }
        }
        Logger.e("body="+content);
        RequestBody jsonbody=RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content);
        Request request = new Request.Builder()
                .url(url)
                .post(jsonbody)
                .addHeader("Cookie","JSESSIONID="+header)
                .addHeader("Content-Type","application/x-www-form-urlencoded")
                .tag(ctx)
                .build();
        getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("onFailure==>result:Cause=" + e.getCause() + ",message=" + e.getMessage());
                if (!e.toString().contains("closed")&&!e.toString().contains("Canceled")) {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setMessage("请检查网络");
                    onErrorResponse(result, xCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.e(response.code() + "----" + response.message());

                final String resultStr = response.body().string();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        BaseResponse json = GsonUtils.getInstance().getGson().fromJson(resultStr, BaseResponse.class);
                        if (!json.getCode().equals("200")) {
                            HttpResultErrorBean result = new HttpResultErrorBean();
                            result.setStatus(Integer.valueOf(json.getCode()));
                            result.setMessage(json.getMsg());
                            onErrorResponse(result, xCallBack);
                        } else {
                            onSuccessResponse(resultStr, xCallBack);
                        }
                    } catch (Exception e) {
                        HttpResultErrorBean result = new HttpResultErrorBean();
                        result.setStatus(0);
                        result.setMessage("json解析错误");
                        onErrorResponse(result, xCallBack);
                    }
                } else {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setStatus(response.code());
                    result.setMessage(response.message());
                    onErrorResponse(result, xCallBack);
                }
            }
        });
    }
    public void post(final Context ctx, String url, Map<String, String> maps, List<UpfileBean> files, String imagekey, final XCallBack xCallBack) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (UpfileBean file : files) {
                requestBody.addFormDataPart(imagekey, file.getPrefix()+"_"+file.getFile().getName(), RequestBody.create(MediaType.parse("image/*"), file.getFile()));
            }
        }
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue()))
                    requestBody.addFormDataPart(entry.getKey(),
                            entry.getValue());
            }
        }
        Request request = new Request.Builder().tag(ctx).url(url).post(requestBody.build()).build();
        getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("onFailure==>result:Cause=" + e.getCause() + ",message=" + e.getMessage());
                if (!e.toString().contains("closed")&&!e.toString().contains("Canceled")) {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setMessage("请检查网络");
                    onErrorResponse(result, xCallBack);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.e(response.code() + "----" + response.message());

                final String resultStr = response.body().string();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        BaseResponse json = GsonUtils.getInstance().getGson().fromJson(resultStr, BaseResponse.class);
                        if (!json.getCode().equals("200")) {
                            HttpResultErrorBean result = new HttpResultErrorBean();
                            result.setStatus(Integer.valueOf(json.getCode()));
                            result.setMessage(json.getMsg());
                            onErrorResponse(result, xCallBack);
                        } else {
                            onSuccessResponse(resultStr, xCallBack);
                        }
                    } catch (Exception e) {
                        HttpResultErrorBean result = new HttpResultErrorBean();
                        result.setStatus(0);
                        result.setMessage("json解析错误");
                        onErrorResponse(result, xCallBack);
                    }
                } else {
                    HttpResultErrorBean result = new HttpResultErrorBean();
                    result.setStatus(response.code());
                    result.setMessage(response.message());
                    onErrorResponse(result, xCallBack);
                }
            }
        });
    }

    /**
     * Runs the success callback on the main thread; a null callback is ignored, so a request whose
     * result is not needed may pass null.
     */
    private void onSuccessResponse(final String result, final XCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }
        });
    }

    /**
     * Same main-thread dispatch for failures; every error path in this class goes through here.
     */
    private void onErrorResponse(final HttpResultErrorBean result, final XCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(result);
                }
            }
        });
    }

    /**
     * Caller callbacks, both invoked on the main thread: onSuccess receives the raw response body,
     * and onError receives the built error bean.
     */
    public interface XCallBack {
        void onError(HttpResultErrorBean error);

        void onSuccess(String result);
    }
}
