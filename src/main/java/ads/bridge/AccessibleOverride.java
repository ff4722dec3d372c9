/*
 * Subclass of AccessibilityOverride that makes any reflected member reachable by calling
 * setAccessible(true) on it.
 */
package ads.bridge;

import java.lang.reflect.AccessibleObject;

import app.poll.reflect.AccessibilityOverride;

public final class AccessibleOverride extends AccessibilityOverride {

   @Override
   public final void setAccessible(AccessibleObject object) {
      object.setAccessible(true);
   }
}
