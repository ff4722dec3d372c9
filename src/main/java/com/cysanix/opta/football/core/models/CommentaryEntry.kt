/*
 * Serializable record for one commentary item, with every field nullable.
 */
package com.cysanix.opta.football.core.models

import kotlinx.serialization.Serializable

@Serializable
data class CommentaryEntry(
    val type: String?,
    val comment: String?,
    val time: String?,
    val period: Int?
)
