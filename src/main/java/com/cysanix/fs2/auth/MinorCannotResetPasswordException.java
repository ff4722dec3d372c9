/*
 * A minor not allowed to reset a password, as its own type, with one text for message and
 * getErrorMessage.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class MinorCannotResetPasswordException extends FanScoreAuthException {

    private final String errorMessage;

    public MinorCannotResetPasswordException(String errorMessage) {
        super(errorMessage);
        // Null throws here after super.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
