/*
 * Identifies a category by a required id with an optional name.
 */
package com.cysanix.bridge.core.domain.models

data class Category(
    val id: String,
    val name: String?
)
