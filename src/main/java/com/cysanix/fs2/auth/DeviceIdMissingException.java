/*
 * Built from a 400 reply with code device_id_missing; the server message is both passed to super
 * and kept in a field that getErrorMessage returns.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdMissingException extends FanScoreAuthException {

    private final String errorMessage;

    public DeviceIdMissingException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
