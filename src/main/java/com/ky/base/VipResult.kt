/*
 * Gson-mapped response wrapper carrying a payload, a numeric code, and error and success messages.
 */
package com.ky.base

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * VIP返回实体
 */
data class VipResult<T>(
    @SerializedName("data")
    var data: T,
    @SerializedName("code")
    var code: Int,
    @SerializedName("error_msg")
    var err_msg: String,
    @SerializedName("success_msg")
    var success_msg: String
) {
    /**
     * True when err_msg is empty; code and success_msg are not checked.
     */
    val isSuccess: Boolean
        get() = TextUtils.isEmpty(err_msg)
}
