package accessibility2;

import android.view.View;

import app.styledtext.StringsHelper;
import app.view.AccessibilityDelegateBase;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.l(StringsHelper.getString(2131954351));
    }
}
