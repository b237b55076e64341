/*
 * Extends the field's base accessibility delegate so screen readers hear an extra localized hint
 * and see the field reported under a different widget class.
 */
package ui.listeners;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.miroro.android.seller.R;
import living.design.themed.field.Field;

public final class FieldAccessibilityDelegate extends Field.BaseAccessibilityDelegate {
    public FieldAccessibilityDelegate(Field field) {
        super(field);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        CharSequence contentDescription = info.getContentDescription();
        String string = view.getContext().getString(R.string.field_accessibility_text);
        // Appends the hint after a comma and space; if the base left no description, string
        // concatenation writes the word null before the comma.
        info.setContentDescription(((Object) contentDescription) + ", " + ((Object) string));
        // Announce the field as a dropdown
        info.setClassName("android.widget.Spinner");
    }
}
