/*
 * One of two specific types for 404 replies, chosen when the code is client_not_found; it returns
 * the stored server message from getErrorMessage.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ClientNotFoundException extends FanScoreAuthException {

    private final String errorMessage;

    public ClientNotFoundException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
