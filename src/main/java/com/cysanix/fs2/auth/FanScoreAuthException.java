package com.cysanix.fs2.auth;

/**
 * Base of the typed errors built from the auth server's error replies (see ExceptionUtilsKt).
 */
public abstract class FanScoreAuthException extends Exception {

    public FanScoreAuthException(String errorMessage) {
        super(errorMessage);
    }

    public abstract String getErrorMessage();
}
