// Stand-in for the Snowplow Android tracker (v2+) Structured event: category, action, label,
// property and value, sent as a structured ("se") event.
package com.snowplowanalytics.snowplow.event;

import java.util.HashMap;
import java.util.Map;

public class Structured extends Event {
    public final String category;
    public final String action;
    public final String label;
    public final String property;
    public final Double value;

    Structured(String category, String action, String label, String property, Double value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.property = property;
        this.value = value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("e", "se");
        payload.put("se_ca", category);
        payload.put("se_ac", action);
        payload.put("se_la", label);
        payload.put("se_pr", property);
        payload.put("se_va", value);
        return payload;
    }

    public static class Builder {
        private String category;
        private String action;
        private String label;
        private String property;
        private Double value;

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder property(String property) {
            this.property = property;
            return this;
        }

        public Builder value(Double value) {
            this.value = value;
            return this;
        }

        /**
         * Nothing is checked here, while the real tracker rejects a structured event whose
         * category or action is missing or empty.
         */
        public Structured build() {
            return new Structured(category, action, label, property, value);
        }
    }
}
