/*
 * Static helpers that resolve a ThemedColor against a Context's theme and build
 * ThemedColorDelegate tokens. A token is built either from two resources or from an attribute plus
 * an existing token's default resource.
 */
package design.foundation.colors;

import android.content.Context;

import design.foundation.utils.color.ThemedColor;
import design.foundation.utils.color.ThemedColorImpl;

public final class ThemeColors {
    public final static int resolveColor(Context context, ThemedColor c) {
        return c.resolveColor(context);
    }
    
    public final static ThemedColorDelegate createColor(int lightRes, int darkRes) {
        return new ThemedColorDelegate(lightRes, darkRes);
    }
    
    /**
     * defaultColor must be a ThemedColorImpl, otherwise the cast throws a ClassCastException.
     */
    public final static ThemedColorDelegate createThemedColor(int lightRes, ThemedColor defaultColor) {
        return new ThemedColorDelegate(lightRes, ((ThemedColorImpl) defaultColor).getDefaultRes());
    }
}
