/*
 * A generic result with the same shape as Result2, except that the payload field and its accessors
 * are named data_list. T is unconstrained, so the payload need not be a list. Success is worked
 * out from err_msg rather than stored.
 */
package com.ky.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Result2S<T> {

    @NonNull
    private String err_msg;

    @NonNull
    private String success_msg;

    @Nullable
    private T data_list;

    public final boolean isSuccess() {
        // For example, new Result2S<>(list, "", "ok").isSuccess() is true, while any non-empty
        // err_msg makes it false, whatever success_msg holds.
        return TextUtils.isEmpty(this.err_msg);
    }

    @NonNull
    public final String getErr_msg() {
        return this.err_msg;
    }

    public final void setErr_msg(@NonNull String err_msg) {
        this.err_msg = err_msg;
    }

    @NonNull
    public final String getSuccess_msg() {
        return this.success_msg;
    }

    public final void setSuccess_msg(@NonNull String success_msg) {
        this.success_msg = success_msg;
    }

    @Nullable
    public final T getData_list() {
        return this.data_list;
    }

    public final void setData_list(@Nullable T data_list) {
        this.data_list = data_list;
    }

    public Result2S(@Nullable T data_list, @NonNull String err_msg, @NonNull String success_msg) {
        super();
        this.err_msg = err_msg;
        this.success_msg = success_msg;
        this.data_list = data_list;
    }


}
