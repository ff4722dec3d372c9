// Stand-in for the Snowplow Android tracker (v2+) Event: what TrackerController.track takes; each
// event gives the fields it sends and the contexts attached to it.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Event {
    public final List<SelfDescribingJson> contexts = new ArrayList<>();

    public abstract Map<String, Object> getPayload();
}
