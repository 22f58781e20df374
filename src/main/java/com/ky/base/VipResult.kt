package com.ky.base

import android.text.TextUtils
import ia.SerializedKey

/**
 * VIP返回实体
 */
data class VipResult<T>(
    @SerializedKey("data")
    var data: T,
    @SerializedKey("code")
    var code: Int,
    @SerializedKey("error_msg")
    var err_msg: String,
    @SerializedKey("success_msg")
    var success_msg: String
) {
    /**
     * Success depends only on err_msg being null or empty; code is never consulted.
     */
    val isSuccess: Boolean
        get() = TextUtils.isEmpty(err_msg)
}
