package com.ky.medical.reference.bean

import ia.SerializedKey

data class PayInfo(
    @SerializedKey("orderid")
    var info: String,
    @SerializedKey("credential") var credential: Credential
) {
    data class Credential(
        @SerializedKey("alipay")
        var info: Info
    )

    data class Info(
        @SerializedKey("orderInfo")
        var orderInfo: String
    )

    /**
     * Only the alipay channel carries an order string; any other channel gets an empty string.
     */
    fun getPayInfo(channel: String): String {
        return if (channel == "alipay")
            credential.info.orderInfo
        else
            ""
    }
}
