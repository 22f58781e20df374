package com.ky.medical.reference.bean

/**
 *  问答题的答案
 */
data class FaqOption(var option: String, var isRight: Boolean)
