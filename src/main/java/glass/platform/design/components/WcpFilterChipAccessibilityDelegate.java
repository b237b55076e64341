/*
 * Customizes what accessibility services report for a filter chip. The chip is not reported as
 * checkable, it gets a localized role description, and its click action gets a label that depends
 * on chip type and activated state. The strings are fetched from the registry's StringResources
 * each time the node info is built.
 */
package glass.platform.design.components;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.module3.ApiRegistry;

import app.styledtext.StringResources;

import androidx.core.view.AccessibilityDelegateCompat;
import com.miroro.android.seller.R;

public final class WcpFilterChipAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final WcpFilterChip chip;

    public WcpFilterChipAccessibilityDelegate(WcpFilterChip wcpFilterChip) {
        this.chip = wcpFilterChip;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The chip is marked not checkable, so no checked state is reported alongside the custom
        // role and label.
        info.setCheckable(false);
        info.setRoleDescription(ApiRegistry.getPlatformApi(StringResources.class).getString(R.string.wcp_filter_chip_accessibility_description));
        // Click action label resource: multi-select chips have their own, others depend on the activated state
        int labelRes = this.chip.getFilterType() == WcpFilterChip.FilterType.MULTI ? R.string.wcp_filter_chip_accessibility_text : this.chip.isActivated() ? R.string.wcp_filter_chip_accessibility_text_2 : R.string.wcp_filter_chip_accessibility_text_3;
        String label = ApiRegistry.getPlatformApi(StringResources.class).getString(labelRes);
        // Action id 16 is the standard click action, and adding it with a label replaces the
        // default click description.
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, label));
    }
}
