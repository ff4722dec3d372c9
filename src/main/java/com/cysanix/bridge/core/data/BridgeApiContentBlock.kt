/*
 * Abstract serializable base for API content blocks that implements the domain block interface;
 * @Keep stops shrinkers from removing or renaming it.
 */
package com.cysanix.bridge.core.data

import androidx.annotation.Keep
import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import kotlinx.serialization.Serializable

@Keep
@Serializable
abstract class BridgeApiContentBlock : BridgeContentBlock
