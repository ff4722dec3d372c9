package ads.bridge;

import java.lang.reflect.AccessibleObject;

/**
 * Lifts Java access checks on the given member. setAccessible can throw SecurityException.
 */
public final class AccessibleOverride extends AccessHelper {

   @Override
   public final void makeAccessible(AccessibleObject object) {
      object.setAccessible(true);
   }
}
