/*
 * Helpers for a TextInputLayout: one reports an error state and moves focus to the field that has
 * it, the other sets the start and end icon padding for compact or regular spacing.
 */
package app.ui.listeners;

import android.view.View;

import app.accessibility2.AccessibilityUtils;

import com.miroro.android.seller.R;
import living.design.widget.textfield.TextInputLayout;

public final class TextInputHelper {

    /**
     * Returns true when getError is non-null, and in that case also focuses the internal edit text
     * if one exists. With no error it returns false and leaves focus alone.
     */
    public static final boolean hasErrorAndFocus(TextInputLayout textInputLayout) {
        boolean hasError = true;
        if (textInputLayout.getError() != null) {
            View internalEditText$living_design_release = textInputLayout.getInternalEditText$living_design_release();
            if (internalEditText$living_design_release != null) {
                internalEditText$living_design_release.requestFocus();
            }
        } else {
            hasError = false;
        }
        return hasError;
    }

    /**
     * Compact mode puts the icon padding value on the outer edges of both icons and the second
     * dimension on the other sides; setPadding takes left, top, right, bottom.
     */
    public static final void updateIconPadding(TextInputLayout textInputLayout, boolean compact) {
        if (compact) {
            int dimensionPixelSize = AccessibilityUtils.resolveDimensionAttr(textInputLayout.getContext(), R.attr.priceBadgeStylerIconPadding);
            int dimensionPixelSize2 = AccessibilityUtils.resolveDimensionAttr(textInputLayout.getContext(), R.attr.textInputHelperDimensionPixelSize2);
            textInputLayout.getStartIconView$living_design_release().setPadding(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
            textInputLayout.getEndIconView$living_design_release().setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
            return;
        }
        // Regular mode reverses this: the icon padding value goes on the inner edges that face the
        // text, and the third dimension goes on the other sides.
        int dimensionPixelSize3 = AccessibilityUtils.resolveDimensionAttr(textInputLayout.getContext(), R.attr.textInputHelperDimensionPixelSize3);
        int dimensionPixelSize4 = AccessibilityUtils.resolveDimensionAttr(textInputLayout.getContext(), R.attr.priceBadgeStylerIconPadding);
        textInputLayout.getStartIconView$living_design_release().setPadding(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize4, dimensionPixelSize3);
        textInputLayout.getEndIconView$living_design_release().setPadding(dimensionPixelSize4, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);
    }
}
