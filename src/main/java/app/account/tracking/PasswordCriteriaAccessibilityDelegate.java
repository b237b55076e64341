/*
 * Builds the screen-reader description for a password TextField against one criterion, and marks
 * the node focusable for screen readers. An empty field announces a generic criteria prompt.
 * Otherwise validityCheck runs each time the node is initialized, and its result picks one of two
 * templates, each filled with the typed password and this delegate's criterion text. The
 * description follows the field's current text rather than a cached value.
 */
package app.account.tracking;

import app.styledtext.StringsHelper;

import android.os.BaseBundle;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import living.design.widget.textfield.TextField;

/**
 * Accessibility delegate for each password criteria
 *
 * @param criteria used for content description
 * @param validityCheck if the criteria is being met
 */
public final class PasswordCriteriaAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Invoked on every node initialization, so the chosen template follows the password as typed.
     */
    public final Function0<Boolean> validityCheck;
    public final String criteria;

    public PasswordCriteriaAccessibilityDelegate(String criteria, Function0<Boolean> validityCheck) {
        super();
        this.validityCheck = validityCheck;
        this.criteria = criteria;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The unchecked cast means the delegate only works on a TextField; any other view throws
        // ClassCastException.
        TextField textField = (TextField) view;
        Editable text = textField.getEditText().getText();
        String password;
        // A null Editable or null string becomes empty, which selects the generic prompt with no
        // password in it.
        if (text == null || (password = text.toString()) == null) {
            password = "";
        }
        // Three cases: an empty password uses template 3 with only the generic criteria text;
        // otherwise a true check uses template 2 and a false check uses the base template, both
        // filled with the password and criterion placeholders.
        accessibilityNodeInfoCompat.setContentDescription(password.length() == 0 ? StringsHelper.getFormatted(R.string.password_criteria_accessibility_content_description_3, TuplesKt.to("criteria", StringsHelper.getString(R.string.password_criteria_accessibility_text))) : this.validityCheck.invoke().booleanValue() ? StringsHelper.getFormatted(R.string.password_criteria_accessibility_content_description_2, TuplesKt.to("password", password), TuplesKt.to("criteria", this.criteria)) : StringsHelper.getFormatted(R.string.password_criteria_accessibility_content_description, TuplesKt.to("password", password), TuplesKt.to("criteria", this.criteria)));
        AccessibilityNodeInfo unwrap = accessibilityNodeInfoCompat.unwrap();
        unwrap.setFocusable(true);
        // API 28 and up set the flag natively, and the return skips the extras path.
        if (Build.VERSION.SDK_INT >= 28) {
            unwrap.setScreenReaderFocusable(true);
            return;
        }
        // Older platforms: set the screen-reader-focusable flag through the compat boolean property bits
        BaseBundle extras = unwrap.getExtras();
        if (extras != null) {
            // Only bit 0 is forced on and the other stored bits are kept, e.g. a stored 6 becomes
            // (6 & ~1) | 1 = 7; with no extras bundle the flag is not set.
            extras.putInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", (extras.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0) & ~1) | 1);
        }
    }
}
