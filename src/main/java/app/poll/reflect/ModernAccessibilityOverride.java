package app.poll.reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

import ads.bridge.UnsafeLookup;

import sun.misc.Unsafe;

/**
 * Gson's UnsafeReflectionAccessor for Java 9 and later: sets AccessibleObject's override flag
 * through Unsafe, which module checks don't stop; where that field can't be found (Java 12 and
 * later hide it) it falls back to setAccessible.
 */
public final class ModernAccessibilityOverride extends AccessibilityOverride {

    @Override
    public void setAccessible(AccessibleObject accessibleObject) {
        if (!setOverride(accessibleObject)) {
            accessibleObject.setAccessible(true);
        }
    }

    private static boolean setOverride(AccessibleObject accessibleObject) {
        try {
            Unsafe unsafe = UnsafeLookup.getUnsafe();
            Field override = AccessibleObject.class.getDeclaredField("override");
            unsafe.putBoolean(accessibleObject, unsafe.objectFieldOffset(override), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
