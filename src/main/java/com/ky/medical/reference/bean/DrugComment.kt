/*
 * Holds one drug comment's avatar, name and text content.
 */
package com.ky.medical.reference.bean

data class DrugComment(
        var avatar: String,
        var name: String,
        var content: String
)
