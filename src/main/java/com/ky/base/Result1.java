/*
 * A mutable generic holder for an operation's outcome: a success flag, an optional message and an
 * optional payload, each read and written through plain accessors with no checks between them.
 */
package com.ky.base;

import androidx.annotation.Nullable;

public final class Result1<T> {

    /**
     * Starts as false until setSuccess is called.
     */
    private boolean success;

    @Nullable
    private String msg;

    @Nullable
    private T data;

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
