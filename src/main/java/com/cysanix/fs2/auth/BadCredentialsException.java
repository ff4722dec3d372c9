/*
 * Built for the 400 code bad_credentials; keeps the server's message for getErrorMessage and
 * rejects a null message after the superclass constructor has run.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class BadCredentialsException extends FanScoreAuthException {

    private final String errorMessage;

    public BadCredentialsException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
