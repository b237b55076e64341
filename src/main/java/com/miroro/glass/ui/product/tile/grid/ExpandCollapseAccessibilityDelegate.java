/*
 * Gives a product grid tile one accessibility action, collapse when the tile was built as expanded
 * and expand otherwise, and performs either action on the owning grid view. The offered action is
 * fixed when the delegate is made, since expanded is final.
 */
package com.miroro.glass.ui.product.tile.grid;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

public final class ExpandCollapseAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final boolean expanded;
    public final SectionedProductGridView gridView;
    public final GridItem.Tile item;

    public ExpandCollapseAccessibilityDelegate(boolean expanded, SectionedProductGridView sectionedProductGridView, int i, GridItem.Tile tile) {
        this.expanded = expanded;
        this.gridView = sectionedProductGridView;
        this.item = tile;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        AccessibilityNodeInfoCompat.AccessibilityActionCompat action;
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        if (this.expanded) {
            action = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_COLLAPSE;
        } else {
            action = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_EXPAND;
        }
        nodeInfo.addAction(action);
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        SectionedProductGridView sectionedProductGridView = this.gridView;
        // 262144 is the expand action, 524288 the collapse action.
        if (i != 262144) {
            if (i != 524288) {
                return super.performAccessibilityAction(view, i, bundle);
            }
            // Collapse clears the grid's current expansion state instead of acting on this tile
            // directly.
            sectionedProductGridView.setCurrentItemExpansionState(null);
            return true;
        }
        // Expand asks the grid to expand this tile's product; both actions run whichever one was
        // offered, and any other action id falls through to the default handling.
        SectionedProductGridView.expandItem(sectionedProductGridView, this.item.product);
        return true;
    }
}
