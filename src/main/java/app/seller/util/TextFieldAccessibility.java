/*
 * Gives a TextField its own spoken label and hides its inner view from accessibility, so the label
 * is read once.
 */
package app.seller.util;

import android.view.View;

import accessibility.AccessibilityDelegateHelper;

import com.miroro.android.seller.R;
import living.design.widget.textfield.TextField;

public final class TextFieldAccessibility {
    public static final void setAccessibilityLabel(TextField textField, String str) {
        AccessibilityDelegateHelper.setDelegate(textField, new ContentDescriptionDelegate(str));
        // The inner view may not exist, and then only the outer delegate is set.
        View findViewById = textField.findViewById(R.id.find_view_by_id);
        if (findViewById != null) {
            findViewById.setAccessibilityDelegate(new HideFromAccessibilityDelegate());
        }
    }
}
