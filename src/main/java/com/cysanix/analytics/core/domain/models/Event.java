/*
 * A read-only analytics event contract covering identity, type, device, source system, app
 * version, creation and send timestamps as strings, and string metadata.
 */
package com.cysanix.analytics.core.domain.models;

import java.util.Map;

public interface Event {
    String getAppVersion();

    String getCreatedTimestamp();

    String getDeviceId();

    String getEventId();

    EventType getEventType();

    Map<String, String> getMetadata();

    String getSentTimestamp();

    String getSourceSystem();

    String getSourceSystemId();
}
