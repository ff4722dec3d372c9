/*
 * Builds, once at class load, a read-only lookup from each of the nine primitive types, void
 * included, to its wrapper class, for example int.class to Integer.class.
 */
package ads.bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveTypes {
   /**
    * Unmodifiable; put or remove on it throws UnsupportedOperationException.
    */
   public static final Map<Class<?>, Class<?>> primitiveToWrapper;

   static {
      // A capacity of 16 holds the nine entries without a resize at the default load factor 0.75,
      // whose threshold is 12.
      HashMap<Class<?>, Class<?>> aMap = new HashMap(16);
      HashMap<Class<?>, Class<?>> bMap = new HashMap(16);
      aMap.put(Boolean.TYPE, Boolean.class);
      bMap.put(Boolean.class, Boolean.TYPE);
      aMap.put(Byte.TYPE, Byte.class);
      bMap.put(Byte.class, Byte.TYPE);
      aMap.put(Character.TYPE, Character.class);
      bMap.put(Character.class, Character.TYPE);
      aMap.put(Double.TYPE, Double.class);
      bMap.put(Double.class, Double.TYPE);
      aMap.put(Float.TYPE, Float.class);
      bMap.put(Float.class, Float.TYPE);
      aMap.put(Integer.TYPE, Integer.class);
      bMap.put(Integer.class, Integer.TYPE);
      aMap.put(Long.TYPE, Long.class);
      bMap.put(Long.class, Long.TYPE);
      aMap.put(Short.TYPE, Short.class);
      bMap.put(Short.class, Short.TYPE);
      aMap.put(Void.TYPE, Void.class);
      bMap.put(Void.class, Void.TYPE);
      primitiveToWrapper = Collections.unmodifiableMap(aMap);
      Collections.unmodifiableMap(bMap);
   }
}
