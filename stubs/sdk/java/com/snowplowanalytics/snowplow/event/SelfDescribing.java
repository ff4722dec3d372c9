// Stand-in for the Snowplow Android tracker (v2+) SelfDescribing event: a self-describing JSON
// sent as an unstructured ("ue") event, with optional contexts.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfDescribing extends Event {
    public final SelfDescribingJson eventData;

    SelfDescribing(SelfDescribingJson eventData, List<SelfDescribingJson> contexts) {
        this.eventData = eventData;
        if (contexts != null) {
            this.contexts.addAll(contexts);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("e", "ue");
        // The event's own JSON goes in directly here, while the real tracker wraps it in the
        // unstructured-event schema first.
        payload.put("ue_pr", eventData.getMap());
        return payload;
    }

    public static class Builder {
        private SelfDescribingJson eventData;
        private List<SelfDescribingJson> contexts;

        public Builder eventData(SelfDescribingJson eventData) {
            this.eventData = eventData;
            return this;
        }

        public Builder contexts(List<SelfDescribingJson> contexts) {
            this.contexts = contexts;
            return this;
        }

        public SelfDescribing build() {
            return new SelfDescribing(eventData, contexts);
        }
    }
}
