package app.ui;

import living.design.widget.StyledText;

import producttile.TileViews;
import viewutil.ContextExtensions;

/**
 * The flag is always false.
 */
public final class GrayPlaceholderStyler {
    public final boolean enabled = false;

    /**
     * Clears the text, sets a theme icon and gray colour, then applies visibility using the
     * enabled flag.
     */
    public final void styleEmptyText(StyledText targetText) {
        targetText.setText("");
        targetText.setIcon(ContextExtensions.getThemeResourceId(targetText.getContext(), 2130971855));
        targetText.setColor(StyledText.TextColor.GRAY);
        TileViews.setVisible(targetText, null, this.enabled);
    }
}
