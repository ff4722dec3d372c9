package com.cysanix.bridge.core.domain.models

import data.serialization.EnumNameSerializer

/**
 * Kotlin form of BridgeContentTypeSerializer.java: `@Serializable(with = ...)` needs a Kotlin object.
 * Unknown content types decode to UNKNOWN.
 */
object BridgeContentTypeSerializer : EnumNameSerializer<BridgeContentType>(BridgeContentType.values(), BridgeContentType.UNKNOWN)
