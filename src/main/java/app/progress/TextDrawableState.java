/*
 * Seller view state holding a text and an optional icon drawable; the no-argument form has empty
 * text and no icon.
 */
package app.progress;

import android.graphics.drawable.Drawable;

public final class TextDrawableState extends SellerViewState {
    public final Drawable icon;
    public final String text;

    public TextDrawableState() {
        this("", null);
    }

    public TextDrawableState(String str, Drawable drawable) {
        this.text = str;
        this.icon = drawable;
    }
}
