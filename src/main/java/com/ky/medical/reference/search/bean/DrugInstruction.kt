/*
 * Wraps a drug-instruction record as a SearchItem, deriving a display name from its trade,
 * dexedrine and generic names and reporting a fixed type tag.
 */
package com.ky.medical.reference.search.bean

import c.o.d.a.q.b.SearchItem

/**
 *  Description :药品说明书
 *
 */
data class DrugInstruction(
    var id: Int,
    var generalId: Int,
    var tradeName: String?,
    var dexedrineName: String?,
    var genericName: String?,
    var aliasName: String?,
    var corporation: String?,
    var specification: String?,
    var isYuanyan: Int,
    var cpInstructionsType: Int
) : SearchItem {

    override fun getName(): String {
        return if (tradeName.isNullOrEmpty() && dexedrineName.isNullOrEmpty()) {
            genericName ?: ""
        } else {
            // Trade name wins over dexedrineName; e.g. tradeName "A", genericName "B" gives "A-B",
            // and a null genericName gives "A".
            val name = if (tradeName.isNullOrEmpty()) dexedrineName else tradeName
            if (genericName == null) "$name" else "$name-$genericName"
        }
    }

    override fun getType(): String {
        return "instruction"
    }

}
