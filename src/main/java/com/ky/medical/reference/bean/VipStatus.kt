/*
 * Turns a raw membership-status JSON response into a VipStatus through an RxJava Function that a
 * stream can apply with map. When data_list is present, its is_valid flag decides membership and
 * end_time becomes the expiry; otherwise membership depends only on whether error_msg is empty.
 */
package com.ky.medical.reference.bean

import com.quick.core.util.common.DateUtil
import io.reactivex.functions.Function
import org.json.JSONObject

data class VipStatus(
    var vip: Boolean, //是否会员
    var expireDate: String, //会员到期日
) {

    companion object {

        fun mapToBean(): Function<String, VipStatus> {

            return Function { responseStr ->

                val rootObj = JSONObject(responseStr)

                var vipBean: VipStatus
                val data = DateUtil.getDateByDateTime(rootObj.optString("data"))
                val errorMsg = rootObj.optString("error_msg")
                val dataObj = rootObj.optJSONObject("data_list")

                if(dataObj != null){
                    val endDate = dataObj.optString("end_time")
                    val isValid = dataObj.optInt("is_valid")
                    val expireDate = DateUtil.getDateByDateTime(endDate)

                    vipBean = if(isValid == 1){
                        VipStatus(true, expireDate)
                    }else{
                        // In every non-member case expireDate holds the error_msg text, not a
                        // date, so readers should check vip before treating expireDate as a date.
                        VipStatus(false, errorMsg)
                    }
                }else{
                    if (errorMsg.isEmpty()){
                        // With no data_list and an empty error_msg, the top-level data field,
                        // converted by DateUtil.getDateByDateTime, becomes the expiry date.
                        vipBean = VipStatus(true,data)
                    }else{
                        vipBean = VipStatus(false,errorMsg)
                    }
                }

                return@Function vipBean
            }
        }
    }
}
