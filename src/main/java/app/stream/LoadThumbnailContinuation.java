/*
 * Coroutine body that downloads an image from a URL and decodes it into a Bitmap. create copies
 * the URL into a new instance bound to the given scope, and invoke runs create and then
 * invokeSuspend. invokeSuspend does the blocking read in one pass, with no suspension point.
 */
package app.stream;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cysanix.video2.stream.player.NotificationHelper$loadThumbnail$2", f = "NotificationHelper.kt", l = {}, m = "invokeSuspend")
public final class LoadThumbnailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String url;


    public LoadThumbnailContinuation(String str, Continuation<? super LoadThumbnailContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.url = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadThumbnailContinuation loadThumbnailContinuation = new LoadThumbnailContinuation(this.url, (Continuation) continuation);
        loadThumbnailContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) loadThumbnailContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadThumbnailContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any network work
        // starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.url;
        try {
            // try-with-resources closes the stream whether decoding returns or throws;
            // decodeStream itself returns null for data it cannot decode.
            try (InputStream inputStream = new URL(str).openStream()) {
                obj = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Throwable e) {
            // Any throwable, including a malformed URL or an I/O error, is wrapped as a failure
            // result, which the check below turns into null.
            obj = ResultKt.createFailure(e);
        }
        // A failed load yields no thumbnail
        if (obj instanceof Result.Failure) {
            return null;
        }
        return obj;
    }
}
