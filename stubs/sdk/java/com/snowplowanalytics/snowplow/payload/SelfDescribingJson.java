// Stand-in for the Snowplow Android tracker (v2+) SelfDescribingJson: a schema URI paired with
// its data, as a map with "schema" and "data" keys.
package com.snowplowanalytics.snowplow.payload;

import java.util.HashMap;
import java.util.Map;

public class SelfDescribingJson {
    private final Map<String, Object> map = new HashMap<>();

    public SelfDescribingJson(String schema, Object data) {
        map.put("schema", schema);
        map.put("data", data);
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
