/*
 * A Handler that holds its target weakly, so getT returns null once the target is
 * garbage-collected.
 */
package com.ky.medical.reference.common.handler;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 基础Handler，主要解决内存泄露问题
 *
 */

public class BaseHandler<T> extends Handler {
    private WeakReference<T> reference;

    public BaseHandler(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    public T getT() {
        return reference.get();
    }
}
