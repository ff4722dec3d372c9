/*
 * Declares an upload of a list of events to an endpoint for a client id, in the JVM form of a
 * Kotlin suspending function, where the result comes back through the continuation.
 */
package app.analytics.upload;

import com.cysanix.analytics.core.domain.models.Event;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface EventUploader {

    Object upload(String endpoint, String clientId, List<? extends Event> list, Continuation<? super Unit> continuation);
}
