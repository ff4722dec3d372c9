/*
 * Auth failure for code bad_client_credentials in a 401 reply, holding the server message that
 * getErrorMessage returns; BadCredentialsException covers a 400 code instead.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class BadClientCredentialsException extends FanScoreAuthException {

    private final String errorMessage;

    public BadClientCredentialsException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
