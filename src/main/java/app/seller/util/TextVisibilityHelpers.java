/*
 * Fills or hides a pair of related TextViews and resolves a fallback for missing secondary text.
 * The static methods call a single shared binder instance. The default-argument helper applies
 * each default whose bit is set in its mask.
 */
package app.seller.util;

import android.view.View;
import android.widget.TextView;

import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;

public final class TextVisibilityHelpers {
    public static final TextVisibilityBinder helper = new TextVisibilityBinder();

    /** Shows both views with the primary and secondary text, or hides both when the primary is empty. */
    public static void bindTwoTextViews(String primaryText, String secondaryText, TextView primaryView, TextView secondaryView, boolean useRawValue) {
        helper.bindTwoTextViews(primaryText, secondaryText, primaryView, secondaryView, useRawValue);
    }

    /** The text itself, or the default fallback text when it is null or empty. */
    public static String format(String str) {
        // Mask 6 sets bits 2 and 4, so the default fallback resource and useRawValue=false apply
        // while str is kept. A null or "" therefore becomes the fallback string.
        return TextVisibilityBinder.resolveSecondaryText$default(helper, str, 0, false, 6);
    }

    public static final class TextVisibilityBinder {
        /**
         * Bit 1 drops str, bit 2 picks the default fallback resource, and bit 4 turns off the raw
         * value. Each bit set replaces the caller's argument with its default.
         */
        public static String resolveSecondaryText$default(TextVisibilityBinder textVisibilityBinder, String str, int fallbackResId, boolean useRawValue, int mask) {
            if ((mask & 1) != 0) {
                str = null;
            }
            if ((mask & 2) != 0) {
                fallbackResId = R.string.text_format_fallback_res_id;
            }
            if ((mask & 4) != 0) {
                useRawValue = false;
            }
            if (str == null || str.length() == 0) {
                if (useRawValue) {
                    // With the raw value on, a missing string is kept as text: null becomes "null"
                    // and "" stays "".
                    str = String.valueOf(str);
                } else {
                    str = StringsHelper.getString(fallbackResId);
                }
            }
            return str;
        }

        public final void bindTwoTextViews(String primaryText, String secondaryText, TextView primaryView, TextView secondaryView, boolean useRawValue) {
            // The primary text alone decides visibility. A secondary value with an empty primary
            // is still hidden.
            if (primaryText == null || primaryText.length() == 0) {
                primaryView.setVisibility(View.GONE);
                secondaryView.setVisibility(View.GONE);
                return;
            }
            primaryView.setVisibility(View.VISIBLE);
            primaryView.setText(primaryText);
            secondaryView.setVisibility(View.VISIBLE);
            // Mask 2 uses the default fallback resource but keeps the caller's secondary text and
            // useRawValue.
            secondaryView.setText(resolveSecondaryText$default(this, secondaryText, 0, useRawValue, 2));
        }
    }
}
