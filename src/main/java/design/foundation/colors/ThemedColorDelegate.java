/*
 * A colour token that holds two resource ids, acts as a read-only Kotlin property delegate and can
 * resolve itself against a Context. Every method builds a new ThemedColorImpl from the two ids and
 * asks it for the result, so the ids are the only state kept.
 */
package design.foundation.colors;

import android.content.Context;

import design.foundation.utils.color.ThemedColorImpl;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ThemedColorDelegate implements ReadOnlyProperty {
    public final int darkResId;
    public final int lightResId;

    public ThemedColorDelegate(int lightResId, int darkResId) {
        this.lightResId = lightResId;
        this.darkResId = darkResId;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return new ThemedColorImpl(this.lightResId, this.darkResId);
    }

    /**
     * The token's colour in the context's theme.
     */
    public final int resolveColor(Context context) {
        return new ThemedColorImpl(this.lightResId, this.darkResId).resolveColor(context);
    }

    public final int getColor(Context context) {
        return resolveColor(context);
    }

    /**
     * The colour resource that the context's theme gives the token, or its default resource.
     */
    public final int getColorRes(Context context) {
        return new ThemedColorImpl(this.lightResId, this.darkResId).getTitleResId(context);
    }
}
