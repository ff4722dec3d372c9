/*
 * Finds the Unsafe instance by scanning Unsafe's declared fields reflectively for one that holds
 * an Unsafe, and offers the same search as a PrivilegedExceptionAction.
 */
package ads.bridge;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
   public static final Unsafe getUnsafe() throws Exception {
      Field[] fields = Unsafe.class.getDeclaredFields();
      int count = fields.length;
      for(int i = 0; i < count; ++i) {
         Field field = fields[i];
         field.setAccessible(true);
         Object value = field.get((Object)null);
         if(Unsafe.class.isInstance(value)) {
            return (Unsafe)Unsafe.class.cast(value);
         }
      }
      // Reached only when no field holds an Unsafe.
      throw new NoSuchFieldError("the Unsafe");
   }

   @Override
   public final Object run() throws Exception {
      return getUnsafe();
   }
}
