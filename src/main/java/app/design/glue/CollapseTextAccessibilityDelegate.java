/*
 * Makes the accessibility node speak one content description built from the collapse text's full
 * text in place of its own text. A non-blank description is appended to that full text.
 */
package app.design.glue;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import glass.platform.design.components.WcpCollapseText;

import kotlin.text.StringsKt;

import strings.AccessibilityStringHelper;

public final class CollapseTextAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final WcpCollapseText collapseText;

    public CollapseTextAccessibilityDelegate(WcpCollapseText wcpCollapseText) {
        this.collapseText = wcpCollapseText;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Clearing the node text leaves the content description as the only spoken content for
        // this node.
        accessibilityNodeInfoCompat.setText(null);
        WcpCollapseText wcpCollapseText = this.collapseText;
        // A blank description adds an empty string, so only the full text is spoken. Otherwise the
        // result of concat with ", " and the description is appended after the full text.
        accessibilityNodeInfoCompat.setContentDescription(wcpCollapseText.fullText + (!StringsKt.isBlank(wcpCollapseText.getDescription()) ? AccessibilityStringHelper.concat(", ", wcpCollapseText.getDescription()) : ""));
    }
}
