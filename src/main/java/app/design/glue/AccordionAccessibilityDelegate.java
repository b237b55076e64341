/*
 * Describes an accordion to accessibility services. When a node is initialized, it first gets a
 * role description and the group's accessibility text. The standard node setup then runs. Finally,
 * an action with id 16 is added, and its label depends on whether the accordion is expanded at
 * that moment.
 */
package app.design.glue;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import glass.platform.design.components.WcpAccordion;

import app.styledtext.StringsHelper;

public final class AccordionAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final WcpAccordion accordion;

    public AccordionAccessibilityDelegate(WcpAccordion wcpAccordion) {
        this.accordion = wcpAccordion;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        String str;
        accessibilityNodeInfoCompat.setRoleDescription(StringsHelper.getString(R.string.accordion_accessibility_description));
        accessibilityNodeInfoCompat.setContentDescription(this.accordion.getGroup$design_components_release().getAccessibilityText());
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        boolean expanded = this.accordion.isExpanded();
        // A collapsed accordion gets the second string and an expanded one gets the first. The
        // state is read again on each initialization, so the label matches the state when the node
        // is built.
        if (!expanded) {
            str = StringsHelper.getString(R.string.accordion_accessibility_text_2);
        } else {
            str = StringsHelper.getString(R.string.accordion_accessibility_text);
        }
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, str));
    }
}
