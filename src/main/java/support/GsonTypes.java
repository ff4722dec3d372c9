package support;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Gson's type helpers under the names the wildcard type uses; the work is done by Gson's own
 * {@code $Gson$Types}, whose primitive check and empty array are not public.
 */
public final class GsonTypes {
    public static final Type[] EMPTY_TYPES = new Type[0];

    private GsonTypes() {
    }

    /**
     * Primitive classes cannot be type arguments.
     */
    public static void checkType(Type type) {
        $Gson$Preconditions.checkArgument(!(type instanceof Class<?>) || !((Class<?>) type).isPrimitive());
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }
}
