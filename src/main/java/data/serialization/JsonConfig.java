/*
 * Shared Json instance built from the defaults with JsonConfigurer's tolerant settings.
 */
package data.serialization;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonConfig {
    public static final Json json = JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE);
}
