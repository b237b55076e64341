/*
 * Static Context helpers that walk a ContextWrapper chain up to an Activity, read theme attributes
 * through a fresh TypedValue or TypedArray, and query the accessibility service. When nothing
 * matches, they return null, 0, -1 or false instead of throwing.
 */
package viewutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public final class ContextExtensions {
    /**
     * Unwraps base contexts until it reaches an Activity. A null context, a context that is not a
     * wrapper, or a null base context ends the walk with null; for example, a ContextThemeWrapper
     * around an Activity returns that Activity after one step.
     */
    public static final Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * The result of resolveAttribute is ignored, so an attribute the theme lacks leaves the new
     * TypedValue at its defaults and 0 comes back; passing true follows references to their final
     * value.
     */
    public static final int getThemeAttrData(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.data;
    }

    /**
     * Converts the resolved dimension to float pixels with the display metrics; for example, 8dp
     * at density 2.0 gives 16.0.
     */
    public static final float getThemeDimension(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return TypedValue.complexToDimension(typedValue.data, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to whole pixels, keeping any nonzero size at least one pixel.
     */
    public static final int getThemeDimensionPixelSize(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    public static final int getThemeResourceId(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.resourceId;
    }

    public static final int getThemeAttrValue(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        return typedValue.data;
    }

    /**
     * Reads index 0 of the one-attribute array, with -1 if it is unset, and recycles the array
     * only after that read.
     */
    public static int getThemeColor(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{i});
        int color = obtainStyledAttributes.getColor(0, -1);
        obtainStyledAttributes.recycle();
        return color;
    }

    /**
     * A null context, or a service that is not an AccessibilityManager, yields false.
     */
    public static final boolean isAccessibilityEnabled(Context context) {
        Object systemService = context != null ? context.getSystemService("accessibility") : null;
        AccessibilityManager accessibilityManager = null;
        if (systemService instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService;
        }
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    public static final boolean isTouchExplorationEnabled(Context context) {
        Object systemService = context != null ? context.getSystemService("accessibility") : null;
        AccessibilityManager accessibilityManager = null;
        if (systemService instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService;
        }
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Uses the same unwrap as findActivity but stops only at an AppCompatActivity, so a plain
     * Activity in the chain is passed over.
     */
    public static final FragmentManager findFragmentManager(Context context) {
        while (!(context instanceof AppCompatActivity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }
}
