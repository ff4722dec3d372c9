/*
 * Wraps a value meant to be delivered once, while equality and hashing look only at the content
 * and ignore the handled flag.
 */
package com.belralin.icutils.utils.ui;

import kotlin.jvm.internal.Intrinsics;

public final class UIEvent<T> {
    public final T content;
    public boolean handled;

    public UIEvent(T t) {
        this.content = t;
    }

    // Returns the content only the first time it is asked for
    public final T consume() {
        // handled is never reset, so a second observer or a repeated delivery gets null. A null
        // content also yields null on the first call, which callers cannot tell apart from an
        // already handled event.
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof UIEvent) && Intrinsics.areEqual(this.content, ((UIEvent) obj).content)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        T t = this.content;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UIEvent(content=");
        builder.append(this.content);
        builder.append(')');
        return builder.toString();
    }
}
