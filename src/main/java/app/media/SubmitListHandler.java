/*
 * Success callback for the list build in MediaStateHandler: it casts the result to List and hands
 * the mapped rows to the adapter's submitList.
 */
package app.media;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.media2.MediaAdapter;

public final class SubmitListHandler extends Lambda implements Function1 {
    public final MediaAdapter adapter;

    public SubmitListHandler(final MediaAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        adapter.submitList((List)obj);
        return Unit.INSTANCE;
    }
}
