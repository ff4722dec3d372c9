/*
 * Raised for a 401 reply whose code is account_locked; the constructor requires a non-null
 * message, which getErrorMessage returns unchanged.
 */
package com.cysanix.fs2.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AccountLockedException extends FanScoreAuthException {

    private final String errorMessage;

    public AccountLockedException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override // com.cysanix.fs2.auth.FanScoreAuthException
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
