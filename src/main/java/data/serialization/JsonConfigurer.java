/*
 * Builder callback that makes decoding tolerant. Unknown keys are ignored, and invalid or null
 * values for properties with defaults fall back to those defaults. Nulls are left out when
 * encoding, and lenient parsing accepts non-strict JSON such as unquoted strings.
 */
package data.serialization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        JsonBuilder jsonBuilder = (JsonBuilder) value;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        jsonBuilder.setCoerceInputValues(true);
        jsonBuilder.setExplicitNulls(false);
        jsonBuilder.setLenient(true);
        return Unit.INSTANCE;
    }
}
