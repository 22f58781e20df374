/*
 * A generic result whose success is worked out from the error text rather than stored. The
 * constructor takes the payload, error text and success text as given, and isSuccess reports true
 * only while the error text is empty.
 */
package com.ky.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Result2<T> {

    @NonNull
    private String err_msg;

    @NonNull
    private String success_msg;

    @Nullable
    private T data;

    public final boolean isSuccess() {
        // TextUtils.isEmpty treats null and "" the same, so either counts as success, and
        // success_msg plays no part in the check.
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
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    /**
     * Values are stored as passed, with no validation.
     */
    public Result2(@Nullable T data, @NonNull String err_msg, @NonNull String success_msg) {
        super();
        this.err_msg = err_msg;
        this.success_msg = success_msg;
        this.data = data;
    }


}
