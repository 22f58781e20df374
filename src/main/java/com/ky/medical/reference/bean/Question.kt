/*
 * Represents a quiz question filled by Gson and marked Serializable so it can be passed as one
 * object. It grades a user's picks against the stored answers, formats the creation timestamp as a
 * day, and reads answered and multi-choice states from string flags.
 */
package com.ky.medical.reference.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.http2.DateUtils

/**
 * 题目
 */
data class Question(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("type")
    var type: String,   //题型 multi.多选题
    @SerializedName("options") var options: MutableList<String>,   //选项
    @SerializedName("answers") var answers: MutableList<String>,    //答案
    @SerializedName("content") var content: String,
    @SerializedName("analysis") var analysis: String,
    @SerializedName("answer_count") var answerCount: Int,
    @SerializedName("right_count") var rightCount: Int,
    @SerializedName("view_count") var viewCount: Int,
    @SerializedName("release_date") var releaseDate: String,
    @SerializedName("is_answered") var answered: String,
    @SerializedName("id_next") var nextProblem: String,
    @SerializedName("id_pre") var preProblem: String,
    @SerializedName("create_date") var createDate: Long
) : Serializable {
    /**
     * Passes only when the user picked as many options as there are answers and each pick appears
     * in answers; with answers [A,B], picks [B,A] pass while [A,C] fail at the second count.
     */
    fun checkAnswer(userAnswer: List<String>): Boolean {
        if (userAnswer.size == answers.size) {
            val answerList = mutableListOf<String>()
            userAnswer.forEach {
                if (answers.contains(it)) {
                    answerList.add(it)
                }
            }
            if (answerList.size == answers.size) {
                return true
            }
        }
        return false
    }

    /**
     * Formats createDate with the pattern yyyy-MM-dd through DateUtils.
     */
    val createDateText: String
        get() = DateUtils.longToString(createDate, "yyyy-MM-dd")

    /**
     * Only the exact flag "Y" counts as answered; any other value reads as unanswered.
     */
    fun isAnswered(): Boolean {
        return answered == "Y"
    }

    fun isMulti() = type == "multi"
}
