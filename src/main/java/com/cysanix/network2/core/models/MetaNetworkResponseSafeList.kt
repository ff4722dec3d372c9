/*
 * Envelope holding a list payload, a status string and typed metadata.
 */
package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable
import serializers.SafeListSerializer

@Serializable
data class MetaNetworkResponseSafeList<T, U>(
    @Serializable(with = SafeListSerializer::class) val data: List<T>,
    val status: String,
    val metadata: U
)
