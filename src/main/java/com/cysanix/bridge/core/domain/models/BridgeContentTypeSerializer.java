/*
 * Shared EnumNameSerializer for BridgeContentType that passes every enum value plus UNKNOWN to the
 * base class; the private constructor keeps INSTANCE the only instance.
 */
package com.cysanix.bridge.core.domain.models;

import data.serialization.EnumNameSerializer;

public final class BridgeContentTypeSerializer extends EnumNameSerializer<BridgeContentType> {
    public static final BridgeContentTypeSerializer INSTANCE = new BridgeContentTypeSerializer();

    private BridgeContentTypeSerializer() {
        super(BridgeContentType.values(), BridgeContentType.UNKNOWN);
    }
}
