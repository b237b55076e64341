/*
 * Turns a StyledText into an empty gray placeholder with an icon resolved from the current theme
 * attribute. It then passes the always-false enabled flag to TileViews.setVisible.
 */
package app.ui;

import com.miroro.android.seller.R;
import living.design.widget.StyledText;

import producttile.TileViews;
import viewutil.ContextExtensions;

public final class GrayPlaceholderStyler {
    public final boolean enabled = false;

    public final void styleEmptyText(StyledText targetText) {
        targetText.setText("");
        // The icon is looked up from the view's own context, so it follows that context's theme.
        targetText.setIcon(ContextExtensions.getThemeResourceId(targetText.getContext(), R.attr.grayPlaceholderStylerResource));
        targetText.setColor(StyledText.TextColor.GRAY);
        TileViews.setVisible(targetText, null, this.enabled);
    }
}
