/*
 * Gives a view's click action a custom spoken label. After the default node info is filled in, an
 * action with id 16 (AccessibilityNodeInfo.ACTION_CLICK) is added, labelled with the
 * button_accessibility_text string.
 */
package accessibility3;

import app.styledtext.StringsHelper;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import com.miroro.android.seller.R;

public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, StringsHelper.getString(R.string.button_accessibility_text)));
    }
}
