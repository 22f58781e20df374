/*
 * Works like GsonObjectCallback, with a second chance when the body does not match T. After a
 * JsonSyntaxException it parses the same body as CommonBean and posts onNoData with it. Only if
 * that also fails does onFailed run. All of these, and onFailed for I/O errors from onFailure, are
 * posted through the OkHttp3Utils handler, so subclasses receive them on the handler's thread
 * rather than OkHttp's.
 */
package com.network.net;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ky.medical.reference.knowledge.bean.CommonBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public abstract class NewGsonObjectCallback<T> implements Callback {
    private Handler handler;

    public NewGsonObjectCallback() {
        OkHttp3Utils.getInstance();
        // The handler is taken once at construction and reused for every callback this instance
        // posts.
        handler = OkHttp3Utils.getHandler();
    }

    public abstract void onUi(T user);
    /**
     * Receives the body parsed as CommonBean when it failed to parse as T. Only
     * JsonSyntaxException triggers this path, and other parsing exceptions leave onResponse.
     */
    public abstract void onNoData(CommonBean bean);
    public abstract void onFailed(Call call, Exception e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        byte[] bin = response
                .body().string().getBytes(StandardCharsets.UTF_8);

        String body = new String(bin, "utf-8");
        Log.d("c----", call.request().url() + "---" + body);
        Type type = getGenericType(this.getClass());
        Gson gson = new Gson();
        try {
            final T t = gson.fromJson(body, type);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onUi(t);
                }
            });

        } catch (final JsonSyntaxException e) {
            // Fall back to the common response shape when the body does not match T
            try {
                // If this second parse also fails, onFailed receives the later exception. The
                // first exception, e, is dropped.
                final CommonBean t = gson.fromJson(body, CommonBean.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onNoData(t);
                    }
                });
            }catch (final JsonSyntaxException fallbackException){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailed(call, fallbackException);
                    }
                });
            }

        }
    }

    /**
     * Same lookup as GsonObjectCallback.getGenericType: the first type argument of the direct
     * superclass, or null when that superclass is not parameterized.
     */
    public static Type getGenericType(Class<?> mSubclass) {
        Type genType = mSubclass.getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            return ((ParameterizedType) genType).getActualTypeArguments()[0];
        } else {
            return null;
        }
    }
}
