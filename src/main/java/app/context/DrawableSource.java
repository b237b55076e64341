/*
 * Narrows DisplayAssetProvider to Drawable assets and adds no methods.
 */
package app.context;

import android.graphics.drawable.Drawable;

import display.assets.DisplayAssetProvider;

public interface DrawableSource extends DisplayAssetProvider<Drawable> {
}
