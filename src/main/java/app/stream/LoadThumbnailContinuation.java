package app.stream;

import ag.e_2;
import ag.i_2;

import android.graphics.BitmapFactory;

import androidx.activity.l_2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import og.b0_2;

import app.context.d_2;

@e_2(c = "com.cysanix.video2.stream.player.NotificationHelper$loadThumbnail$2", f = "NotificationHelper.kt", l = {}, m = "invokeSuspend")
public final class LoadThumbnailContinuation extends i_2 implements Function2 {
    public Object scope;
    public final String url;


    // Each instance carries the thumbnail URL, and create copies it into a fresh instance.
    public LoadThumbnailContinuation(String str, d_2<? super LoadThumbnailContinuation> continuation) {
        super(2, (d_2) continuation);
        this.url = str;
    }

    @Override
    public final d_2<Unit> create(Object obj, d_2<?> continuation) {
        LoadThumbnailContinuation loadThumbnailContinuation = new LoadThumbnailContinuation(this.url, (d_2) continuation);
        loadThumbnailContinuation.scope = obj;
        return (d_2<Unit>) (d_2) loadThumbnailContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new continuation, so scope and URL are never shared between runs.
        return ((LoadThumbnailContinuation) (Object) create((b0_2) obj, (d_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l_2.T(obj);
        b0_2 coroutineScope = (b0_2) this.scope;
        String str = this.url;
        try {
            // Any failure here is caught, including a malformed URL or a network error.
            // BitmapFactory returns null for data it cannot decode, which also yields no bitmap.
            obj = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(str)));
        } catch (Throwable e) {
            obj = l_2.n(e);
        }
        // A failed load yields no thumbnail
        if (obj instanceof uf.f_2.a_2) {
            return null;
        }
        return obj;
    }
}
