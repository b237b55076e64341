/*
 * Seller view state with a title text, a subtitle and optional left and top icon drawables.
 */
package app.progress;

import android.graphics.drawable.Drawable;

public final class TextIconsState extends SellerViewState {
    public final Drawable leftIcon;
    public final String subtitle;
    public final String text;
    public final Drawable topIcon;

    public TextIconsState() {
        this(0);
    }

    public TextIconsState(String text, Drawable leftIcon, Drawable topIcon, String subtitle) {
        this.text = text;
        this.leftIcon = leftIcon;
        this.topIcon = topIcon;
        this.subtitle = subtitle;
    }

    /**
     * Ignores its argument and yields empty text with no icons or subtitle.
     */
    public TextIconsState(int i) {
        this("", null, null, null);
    }
}
