/*
 * Adapts an OkHttp Callback so results are posted through a Handler from OkHttp3Utils instead of
 * being handled on OkHttp's thread. onResponse reads the whole body as a string and finds the
 * target type from the subclass's generic superclass with getGenericType. It parses the body with
 * Gson, then posts either onUi with the result or onFailed with the parse error. onFailure posts
 * the I/O error to onFailed. Subclasses must name T directly, for example new
 * GsonObjectCallback<User>() {...}, so the type argument can be read at runtime.
 */
package com.network.net;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public abstract class GsonObjectCallback<T> implements Callback {
    private Handler handler;

    public GsonObjectCallback() {
        OkHttp3Utils.getInstance();
        handler = OkHttp3Utils.getHandler();
    }

    public abstract void onUi(T user);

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
        // The body is read fully once. Encoding it to UTF-8 and decoding back gives the same text.
        byte[] bin = response
                .body().string().getBytes(StandardCharsets.UTF_8);

        String body = new String(bin, "utf-8");
        Log.d("c----", call.request().url() + "---" + body);
        Type type = getGenericType(this.getClass());
        Log.d("c----", type + "--1");
        Gson gson = new Gson();
        // Only JsonSyntaxException is caught here and passed to onFailed. Any other exception from parsing
        // propagates out of onResponse. An empty body parses to null and reaches onUi as null.
        try {
            final T t = gson.fromJson(body, type);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    onUi(t);
                }
            });
        } catch (final JsonSyntaxException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed(call, e);
                }
            });
        }
    }

    /**
     * Returns the first type argument of the direct superclass. For class A extends
     * GsonObjectCallback<User> that is User. A subclass of A, or a raw subclass, yields null.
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
