/*
 * Holds one shared strategy, fixed when the class loads, that callers use to override access
 * checks on reflected fields, methods or constructors.
 */
package app.poll.reflect;

import java.lang.reflect.AccessibleObject;

import app.reflect.SdkInfo;

public abstract class AccessibilityOverride {
    // Implementation is chosen by the platform version.
    public static final AccessibilityOverride IMPL = SdkInfo.version < 9 ? new ads.bridge.AccessibleOverride() : new ModernAccessibilityOverride();

    public abstract void setAccessible(AccessibleObject accessibleObject);
}
