/*
 * Turns a JSON response string into a Result of Branch name/id pairs, as an RxJava mapping step; a
 * non-empty err_msg gives an ErrorResult instead.
 */
package com.ky.medical.reference.bean

import android.text.TextUtils
import app.common.Result
import io.reactivex.functions.Function
import org.json.JSONObject

data class Branch(var name: String, var id: Int) {
    companion object {
        fun mapToList(): Function<String, Result<List<Branch>>> {
            return Function { jsonString ->
                val jsonObject = JSONObject(jsonString)
                val errorMsg = jsonObject.optString("err_msg")
                if (TextUtils.isEmpty(errorMsg)) {
                    val dataList = jsonObject.optJSONArray("data_list")
                    // A missing data_list gives size 0, so the loop is skipped and an empty list
                    // succeeds; the assertion below runs only when the array exists.
                    val size = dataList?.length() ?: 0
                    val list = ArrayList<Branch>()
                    for (index in 0 until size) {
                        val branch = dataList!!.getJSONObject(index)
                        val name = branch.optString("name")
                        val branchId = branch.optInt("id")
                        list.add(Branch(name, branchId))
                    }
                    return@Function Result.SuccessResult(list)
                } else {
                    return@Function Result.ErrorResult(errorMsg)
                }
            }
        }
    }
}
