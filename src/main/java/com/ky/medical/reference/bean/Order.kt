package com.ky.medical.reference.bean

import com.google.gson.annotations.SerializedName

/**
 * 支付订单
 */
data class Order(
    @SerializedName("orderid")
    var orderId: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("good_id") var goodId: String,
    @SerializedName("subject")
    var subject: String,
    @SerializedName("pay_channel")
    var channel: String,
    @SerializedName("created_at")
    var date: Int,
    @SerializedName("amount")
    var amount: String
)
