/*
 * Signals a refresh token used with the wrong client, as its own type; the given text is message
 * and getErrorMessage value.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WrongClientForRefreshTokenException extends FanScoreAuthException {

    private final String errorMessage;

    public WrongClientForRefreshTokenException(String errorMessage) {
        super(errorMessage);
        // Null is refused here.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
