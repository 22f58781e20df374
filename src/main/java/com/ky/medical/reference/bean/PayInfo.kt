/*
 * Maps a payment response through Gson into an order field and a nested credential; getPayInfo
 * pulls the alipay order string out of it.
 */
package com.ky.medical.reference.bean

import com.google.gson.annotations.SerializedName

data class PayInfo(
    @SerializedName("orderid")
    var info: String,
    @SerializedName("credential") var credential: Credential
) {
    data class Credential(
        @SerializedName("alipay")
        var info: Info
    )

    data class Info(
        @SerializedName("orderInfo")
        var orderInfo: String
    )

    fun getPayInfo(channel: String): String {
        /**
         * Any channel other than "alipay" yields an empty string.
         */
        return if (channel == "alipay")
            credential.info.orderInfo
        else
            ""
    }
}
