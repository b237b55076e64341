package app.context;

import design.foundation.utils.drawable.ThemedDrawableImpl;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate that pairs a light and a dark resource id.
 */
public final class ThemedDrawableProvider implements ReadOnlyProperty {
    public final int lightResId;
    public final int darkResId;

    public ThemedDrawableProvider(int lightResId, int darkResId) {
        this.lightResId = lightResId;
        this.darkResId = darkResId;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object thisRef, KProperty property) {
        return new ThemedDrawableImpl(this.lightResId, this.darkResId);
    }
}
