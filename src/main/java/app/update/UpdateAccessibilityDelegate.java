/*
 * Accessibility delegate that gives its host view a custom role description taken from a string
 * resource.
 */
package app.update;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;

public final class UpdateAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public UpdateAccessibilityDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The superclass fills in the default node info first, so only the role description is
        // replaced after it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription(StringsHelper.getString(R.string.update_accessibility_description));
    }
}
