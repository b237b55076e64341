/*
 * Accessibility delegate that, after the default node setup, gives the host node a "Heading" role
 * description and uses the owner's subtitle view text as its content description.
 */
package app.seller.binding;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.HeadingBinding;

import androidx.core.view.AccessibilityDelegateCompat;

public final class SubtitleHeadingDelegate extends AccessibilityDelegateCompat {
    public final HeadingBinding owner;

    public SubtitleHeadingDelegate(@NotNull HeadingBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NotNull View host, @NotNull AccessibilityNodeInfoCompat info) {
        // super runs first so the default node info is filled in; the two setters then overwrite
        // just those fields.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription("Heading");
        info.setContentDescription(owner.subtitleView.getText());
    }
}
