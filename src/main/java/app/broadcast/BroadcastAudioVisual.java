/*
 * A broadcast event with no fields whose equality, hash and text form are all fixed, so every
 * instance behaves as the same value.
 */
package app.broadcast;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastAudioVisual implements BroadcastEvent {
    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof BroadcastAudioVisual) {
                Objects.requireNonNull((BroadcastAudioVisual)o);
                // Every compared pair is null against null, so any two instances compare equal.
                return Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances consistent with equals, as the hashing contract
        // requires.
        return 0;
    }

    @Override
    public String toString() {
        // The text lists nine fields, each always shown as null.
        return "BroadcastAudioVisual(contentId=null, contentProvider=null, contentName=null, contentType=null, contentLength=null, startTimestamp=null, endTimestamp=null, contentStartTime=null, contentEndTime=null)";
    }
}
