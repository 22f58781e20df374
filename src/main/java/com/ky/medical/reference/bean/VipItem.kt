/*
 * Holds one purchasable membership option parsed by Gson, mapping JSON keys amount and amount_old
 * onto price and originalPrice; Serializable.
 */
package com.ky.medical.reference.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipItem(
    @SerializedName("id")
    var id: Int,
    @SerializedName("amount")
    var price: String,
    @SerializedName("amount_old")
    var originalPrice: String,
    @SerializedName("subject")
    var subject: String,
    @SerializedName("length")
    var length: Int,
    ) : Serializable {
}
