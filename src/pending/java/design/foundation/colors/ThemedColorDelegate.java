package design.foundation.colors;

import design.foundation.utils.color.ThemedColorImpl;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Read-only property that yields a color from a fixed pair of resource ids.
 */
public final class ThemedColorDelegate implements ReadOnlyProperty {
    public final int darkResId;
    public final int lightResId;

    public ThemedColorDelegate(int lightResId, int darkResId) {
        this.lightResId = lightResId;
        this.darkResId = darkResId;
    }

    @Override
    public final Object getValue(Object obj, KProperty property) {
        // Builds a new instance on every read and ignores both arguments. Reads therefore give
        // equal ids but distinct objects.
        return new ThemedColorImpl(this.lightResId, this.darkResId);
    }
}
