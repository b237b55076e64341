/*
 * Extends the text field's accessibility delegate so assistive services hear the field as a
 * spinner. The base node info is filled first, then the spoken description gets a localized suffix
 * and the class name is replaced.
 */
package living.design.widget.textfield;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.miroro.android.seller.R;

public final class SpinnerAccessibilityDelegate extends TextInputLayout.AccessibilityDelegate {
    public SpinnerAccessibilityDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        CharSequence contentDescription = info.getContentDescription();
        String string = view.getContext().getString(R.string.spinner_accessibility_text);
        // The field is announced to accessibility services as a spinner
        info.setContentDescription(contentDescription + ", " + string);
        // Overrides the role the base delegate reported.
        info.setClassName("android.widget.Spinner");
    }
}
