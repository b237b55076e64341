/*
 * Accessibility delegate that gives a view a fixed role description and the content description
 * passed to its constructor.
 */
package app.seller.util;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class ContentDescriptionDelegate extends AccessibilityDelegateCompat {

    public final String description;

    public ContentDescriptionDelegate(String str) {
        this.description = str;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The superclass runs first, so these two values replace whatever it set on the node.
        info.setRoleDescription(StringsHelper.getString(R.string.content_description_description));
        info.setContentDescription(this.description);
    }
}
