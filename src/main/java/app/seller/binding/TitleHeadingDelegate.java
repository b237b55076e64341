/*
 * Accessibility delegate that announces the host as a "Heading" and reads the owner's title view
 * text as the node's content description.
 */
package app.seller.binding;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.HeadingBinding;

import androidx.core.view.AccessibilityDelegateCompat;

public final class TitleHeadingDelegate extends AccessibilityDelegateCompat {
    public final HeadingBinding owner;

    public TitleHeadingDelegate(@NotNull HeadingBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NotNull View host, @NotNull AccessibilityNodeInfoCompat info) {
        // The default node info is set up first; the role and content description set after it
        // replace the values the default may have put there.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription("Heading");
        info.setContentDescription(owner.titleView.getText());
    }
}
