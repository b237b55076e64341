/*
 * Theme and accessibility-service lookups. Two helpers resolve a theme attribute to a pixel size
 * or to a color. Two helpers ask the system AccessibilityManager whether accessibility, or touch
 * exploration, is turned on. Those checks return false instead of throwing when the context is
 * null or the service is not an AccessibilityManager.
 */
package app.accessibility2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils {
    public static final int resolveDimensionAttr(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        // Reads typedValue.data as a packed dimension, so the attribute must resolve to a
        // dimension for the pixel size to mean anything.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    public static int resolveColorAttr(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{i});
        // The fallback -1 is 0xFFFFFFFF, opaque white, so callers cannot tell a missing color from
        // a real white.
        int color = obtainStyledAttributes.getColor(0, -1);
        obtainStyledAttributes.recycle();
        return color;
    }

    public static final boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager accessibilityManager = null;
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService("accessibility");
        } else {
            systemService = null;
        }
        if (systemService instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService;
        }
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    public static final boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager accessibilityManager = null;
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService("accessibility");
        } else {
            systemService = null;
        }
        if (systemService instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService;
        }
        // Touch exploration counts only when the manager is also enabled overall.
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }
}
