/*
 * Gives the view it is attached to one fixed content description, taken from a string resource
 * each time the node info is built.
 */
package accessibility2;

import android.view.View;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        // Runs after super, so this description replaces any description the default handling set.
        nodeInfo.setContentDescription(StringsHelper.getString(R.string.button_accessibility_text_2));
    }
}
