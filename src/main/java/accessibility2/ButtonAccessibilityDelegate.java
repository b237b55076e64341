package accessibility2;

import android.view.View;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setContentDescription(StringsHelper.getString(2131954351));
    }
}
