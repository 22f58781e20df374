package com.ky.medical.reference.bean

import io.reactivex.functions.Function
import org.json.JSONObject

data class CDKBean(var url: String) {
    companion object {
        fun mapToBean(): Function<String, CDKBean> {
            return Function<String, CDKBean> { string ->
                val jsonObject = JSONObject(string)
                val data = jsonObject.optJSONObject("data")
                // The url is read before the error check; a missing data object gives an empty
                // url.
                val url = data?.optString("url", "") ?: ""
                // This response names its error error_msg, not err_msg.
                val errorMsg = jsonObject.optString("error_msg", "")
                if (errorMsg.isEmpty()) {
                    CDKBean(url)
                } else {
                    CDKBean(errorMsg)
                }
            }
        }
    }
}
