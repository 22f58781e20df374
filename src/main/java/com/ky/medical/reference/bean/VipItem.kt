package com.ky.medical.reference.bean

import app.json.SerializedKey
import java.io.Serializable

/**
 * price and originalPrice keep the amount and amount_old fields as strings, not numbers.
 */
data class VipItem(
    @SerializedKey("id")
    var id: Int,
    @SerializedKey("amount")
    var price: String,
    @SerializedKey("amount_old")
    var originalPrice: String,
    @SerializedKey("subject")
    var subject: String,
    @SerializedKey("length")
    var length: Int,
    ) : Serializable {
}
