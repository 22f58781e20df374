package com.ky.medical.reference.bean

import ia.SerializedKey
import java.io.Serializable
import app.http2.DateUtils

/**
 * 题目
 */
data class Question(
    @SerializedKey("id") var id: Int,
    @SerializedKey("title") var title: String,
    @SerializedKey("type")
    var type: String,   //题型 multi.多选题
    @SerializedKey("options") var options: MutableList<String>,   //选项
    @SerializedKey("answers") var answers: MutableList<String>,    //答案
    @SerializedKey("content") var content: String,
    @SerializedKey("analysis") var analysis: String,
    @SerializedKey("answer_count") var answerCount: Int,
    @SerializedKey("right_count") var rightCount: Int,
    @SerializedKey("view_count") var viewCount: Int,
    @SerializedKey("release_date") var releaseDate: String,
    @SerializedKey("is_answered") var answered: String,
    @SerializedKey("id_next") var nextProblem: String,
    @SerializedKey("id_pre") var preProblem: String,
    @SerializedKey("create_date") var createDate: Long
) : Serializable {
    fun checkAnswer(userAnswer: List<String>): Boolean {
        // Sizes must match first, so missing or extra picks return false.
        if (userAnswer.size == answers.size) {
            val answerList = mutableListOf<String>()
            userAnswer.forEach {
                if (answers.contains(it)) {
                    answerList.add(it)
                }
            }
            // Order does not matter: answers [A, C] accept [C, A], while [A] fails the size check.
            if (answerList.size == answers.size) {
                return true
            }
        }
        return false
    }

    val createDateText: String
        get() = DateUtils.longToString(createDate, "yyyy-MM-dd")

    fun isAnswered(): Boolean {
        // Only an exact "Y" counts as answered; any other value, including empty, is false.
        return answered == "Y"
    }

    fun isMulti() = type == "multi"
}
