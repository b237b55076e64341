/*
 * Accessibility delegate that keeps the default node setup, then sets a fixed role description and
 * content description, both read from string resources.
 */
package accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class InfoAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The default setup runs first, so the two strings set below replace any role or content
        // description it filled in.
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setRoleDescription(StringsHelper.getString(R.string.content_description_description));
        info.setContentDescription(StringsHelper.getString(R.string.info_accessibility_text));
    }
}
