/*
 * Represents the 400 code email_used; its message comes from the top-level message field of the
 * error body and is returned by getErrorMessage.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAlreadyUsedException extends FanScoreAuthException {

    private final String errorMessage;

    public EmailAlreadyUsedException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
