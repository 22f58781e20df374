package com.ky.medical.reference.bean

import ia.SerializedKey

/**
 * 支付订单
 */
data class Order(
    @SerializedKey("orderid")
    var orderId: String,
    @SerializedKey("user_id")
    var userId: String,
    @SerializedKey("good_id") var goodId: String,
    @SerializedKey("subject")
    var subject: String,
    @SerializedKey("pay_channel")
    var channel: String,
    @SerializedKey("created_at")
    var date: Int,
    @SerializedKey("amount")
    var amount: String
)
