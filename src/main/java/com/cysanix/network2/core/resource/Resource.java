/*
 * An immutable value that pairs an integer status with nullable data and an error, compared and
 * hashed over all three fields; the static factory builds success values with no error.
 */
package com.cysanix.network2.core.resource;

import app.core.StringBuilderFactory;

import app.linear.solver.ArrayUtils;

import app.resource.rx.ResourceStatus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * A generic class that holds a value with its loading status.
 */
public final class Resource<T> {

    /**
     * Shared factory: create(value) yields a status-1 Resource with a null error, the same shape
     * as SimpleResource.toSuccessResource.
     */
    public static final ResourceFactory factory = new ResourceFactory();

    // 1 = success, 2 = error, 3 = loading
    public final int status;

    @Nullable
    public final T data;

    /**
     * Holds the failure for error resources; the shown success and loading builders pass null
     * here.
     */
    public final Throwable error;

    public Resource(int status, T data, Throwable error) {
        ResourceStatus.checkNotNull(status, "status");
        this.status = status;
        this.data = data;
        this.error = error;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("Resource(status=").append(ResourceStatus.name(status)).append(", data=")
                .append(data).append(", error=").append(error).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) o;
        // Fields are checked in the order status, data, error. Data and error use null-safe
        // equality, so two resources with null data and a null error are equal when their status
        // matches.
        if (status != resource.status) {
            return false;
        }
        if (!Intrinsics.areEqual(data, resource.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, resource.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds status, data and error together with the multiplier 31, counting null data or a
        // null error as 0.
        int result = ArrayUtils.ordinal(status) * 31;
        T data = this.data;
        int result1 = (result + (data == null ? 0 : data.hashCode())) * 31;
        Throwable error = this.error;
        return result1 + (error != null ? error.hashCode() : 0);
    }

    public static final class ResourceFactory {

        public final <T> Resource<T> create(T value) {
            // 1 = success
            return new Resource<>(1, value, null);
        }
    }

}
