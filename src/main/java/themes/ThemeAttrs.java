// Stand-in for Material's MaterialAttributes (a shrunk name): resolves theme attributes.
package themes;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Has static methods only; the private constructor blocks instances.
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /**
     * Returns null when the context's theme does not define attr.
     */
    public static TypedValue resolve(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    /**
     * Returns the resolved value's data and throws IllegalArgumentException naming
     * errorMessageComponent when the theme lacks attr.
     */
    public static int resolveOrThrow(Context context, int attr, String errorMessageComponent) {
        return MaterialAttributes.resolveOrThrow(context, attr, errorMessageComponent);
    }
}
