/*
 * Generic server envelope pairing a required status string with a payload of type T; the
 * constructor rejects a null status, while data may be null.
 */
package com.cysanix.fs.auth.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class FanScoreResponse<T> {
    private final T data;

    private final String status;

    public FanScoreResponse(String status, T data) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
