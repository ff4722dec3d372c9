package com.cysanix.bridge.core.data

import app.text.BridgeRepository
import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import kotlinx.serialization.Serializable

/**
 * Abstract, so decoding needs concrete subclasses registered for polymorphic serialization.
 */
@BridgeRepository
@Serializable
abstract class BridgeApiContentBlock : BridgeContentBlock
