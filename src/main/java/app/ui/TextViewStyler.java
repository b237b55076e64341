/*
 * Resets a TextView to an empty gray state. It clears the text and all four compound drawables,
 * sets the theme's gray text colour, builds a content description and finally passes the
 * always-false enabled flag to TileViews.setVisible.
 */
package app.ui;

import android.widget.TextView;

import com.miroro.android.seller.R;
import design.foundation.colors.ColorPalette;
import design.foundation.utils.color.ThemedColor;

import producttile.TileViews;
import app.styledtext.StringsHelper;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;

public final class TextViewStyler {
    public final boolean enabled;

    public TextViewStyler() {
        this.enabled = false;
    }

    public final void styleTextView(TextView updatedTextView) {
        ColorPalette colorPalette = ColorPalette.INSTANCE;
        ThemedColor themedColor = colorPalette.getGrayText();
        updatedTextView.setText(null);
        // Zero for each side means no drawable, so all four compound drawables are removed.
        updatedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The gray colour is resolved against the view's own context, so it follows that context's
        // theme.
        Number colorValue = themedColor.resolveColor(updatedTextView.getContext());
        updatedTextView.setTextColor(colorValue.intValue());
        // The labelText placeholder in the formatted description string is filled with an empty
        // value.
        Pair pair = TuplesKt.to("labelText", "");
        updatedTextView.setContentDescription(StringsHelper.getFormatted(R.string.text_view_styler_content_description, pair));
        TileViews.setVisible(updatedTextView, null, this.enabled);
    }
}
