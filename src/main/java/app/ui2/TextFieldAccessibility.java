/*
 * Gives a TextField a custom accessibility delegate. The node's content description is the label,
 * and its role description starts with a string resource and the text from EmailFormatter.format.
 * For the phone field, the view's content description follows; for other fields, the error follows
 * if it is non-empty, with each part separated by a period and two spaces. A fixed hint is set and
 * long click is turned off on both node and view.
 */
package app.ui2;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import auth.ui.handlers.EmailFormatter;
import com.miroro.android.seller.R;
import living.design.widget.textfield.TextField;
import text.Gs1Joiner;

public final class TextFieldAccessibility {
    public static final void applyAccessibilityDelegate(final TextField textField) {
        ViewCompat.setAccessibilityDelegate(textField, new AccessibilityDelegateCompat() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                TextField field = textField;
                info.setContentDescription(field.getLabel());
                String description = Gs1Joiner.join(StringsHelper.getString(R.string.text_field_accessibility_description), ".  ", EmailFormatter.format(field));
                // The phone field reads its own content description in place of its error.
                if (field.getId() == R.id.phone_field) {
                    description = description + ".  " + field.getContentDescription();
                } else {
                    CharSequence error = field.getError();
                    if (error != null && error.length() > 0) {
                        description = description + ".  " + field.getError();
                    }
                }
                info.setRoleDescription(description);
                info.setHintText(StringsHelper.getString(R.string.label_accessibility_text));
                info.unwrap().setLongClickable(false);
                view.setLongClickable(false);
            }
        });
    }
}
