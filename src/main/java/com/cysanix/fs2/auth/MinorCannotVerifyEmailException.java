/*
 * Signals that a minor cannot verify email, typed apart from the other minor cases, storing the
 * constructor's text for getErrorMessage.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class MinorCannotVerifyEmailException extends FanScoreAuthException {

    private final String errorMessage;

    public MinorCannotVerifyEmailException(String errorMessage) {
        super(errorMessage);
        // A null text throws here.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
