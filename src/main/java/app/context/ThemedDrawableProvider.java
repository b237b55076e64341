package app.context;

import android.content.Context;
import android.graphics.drawable.Drawable;

import design.foundation.utils.drawable.ThemedDrawableImpl;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate that pairs a light and a dark resource id.
 */
public final class ThemedDrawableProvider implements ReadOnlyProperty, DrawableSource {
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

    /**
     * The drawable of this pair for the context's theme, read without going through a property.
     */
    @Override // display.assets.DisplayAssetProvider
    public final Drawable getIconDrawable(Context context) {
        return new ThemedDrawableImpl(this.lightResId, this.darkResId).getIconDrawable(context);
    }

    /**
     * The resource id of this pair for the context's theme, as ThemedDrawableImpl resolves it.
     */
    @Override // display.assets.DisplayAssetProvider
    public final int getTitleResId(Context context) {
        return new ThemedDrawableImpl(this.lightResId, this.darkResId).getTitleResId(context);
    }
}
