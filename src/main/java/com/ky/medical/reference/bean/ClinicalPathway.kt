/*
 * Parses clinical pathway records from JSON response strings into ClinicalPathway objects wrapped
 * in Result, for use as RxJava mapping functions. Both public mappers first check err_msg: a
 * non-empty value becomes an ErrorResult. Otherwise the single data object, or each entry of
 * data_list, goes through one shared field-by-field reader.
 */
package com.ky.medical.reference.bean

import android.text.TextUtils
import app.common.Result
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 *  临床路径的数据
 */
data class ClinicalPathway(
        var id: Long,
        var title: String?,
        var publish_date: String?,
        var publisher: String?,
        var description: String?,
        var is_country_version: String?,
        var branchs: String?,
        var views: String?,
        var downloads: String?,
        var previewUrl: String? = "",
        var downloadUrl: String? = ""
) {
    companion object {

        /**
         * Missing keys fall back to optLong and optString defaults: id becomes 0 and text fields
         * become empty strings, so this reader never sets the nullable fields to null.
         */
        private fun getClinicalPathway(jsonObject: JSONObject): ClinicalPathway {
            val id = jsonObject.optLong("id")
            val title = jsonObject.optString("title")
            val publish_date = jsonObject.optString("publish_date")
            val publisher = jsonObject.optString("publisher")
            val description = jsonObject.optString("description")
            val is_country_version = jsonObject.optString("is_country_version")
            val branchs = jsonObject.optString("branchs")
            val views = jsonObject.optString("views")
            val downloads = jsonObject.optString("downloads")
            val previewUrl = jsonObject.optString("preview_url", "")
            val downloadUrl = jsonObject.optString("download_url", "")

            return ClinicalPathway(
                    id,
                    title,
                    publish_date,
                    publisher,
                    description,
                    is_country_version,
                    branchs,
                    views,
                    downloads,
                    previewUrl,
                    downloadUrl
            )
        }

        fun mapToBean(): Function<String, Result<ClinicalPathway>> {
            return Function { jsonString ->
                val jsonObject = JSONObject(jsonString)
                // An absent or empty err_msg counts as success.
                val errorMsg = jsonObject.optString("err_msg")
                if (TextUtils.isEmpty(errorMsg)) {
                    // Unlike the list mapper, getJSONObject throws JSONException when data is
                    // absent. A success response without data therefore throws from the function
                    // instead of returning a Result.
                    val data = jsonObject.getJSONObject("data")
                    return@Function Result.SuccessResult(getClinicalPathway(data))
                } else {
                    return@Function Result.ErrorResult(errorMsg)
                }
            }
        }

        fun mapToList(): Function<String, Result<List<ClinicalPathway>>> {
            return Function { jsonString ->
                val jsonObject = JSONObject(jsonString)
                val errorMsg = jsonObject.optString("err_msg")
                if (TextUtils.isEmpty(errorMsg)) {
                    val dataList = jsonObject.optJSONArray("data_list")
                    // A missing data_list makes size 0, which gives a SuccessResult with an empty
                    // list.
                    val size = dataList?.length() ?: 0
                    val list = ArrayList<ClinicalPathway>()
                    for (index in 0 until size) {
                        val item = dataList!!.getJSONObject(index)
                        list.add(getClinicalPathway(item))
                    }
                    return@Function Result.SuccessResult(list)
                } else {
                    return@Function Result.ErrorResult(errorMsg)
                }
            }
        }
    }
}
