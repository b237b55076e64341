/*
 * Adds the grid's expanded item, when there is one, as an accessibility child of the grid's node
 * so that assistive services can reach it.
 */
package com.miroro.glass.ui.product.tile.grid;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.AccessibilityDelegateCompat;

public final class SectionedProductGridAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final SectionedProductGridView gridView;

    public SectionedProductGridAccessibilityDelegate(SectionedProductGridView sectionedProductGridView) {
        this.gridView = sectionedProductGridView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        SectionedProductGridView sectionedProductGridView = this.gridView;
        // With no expansion state the lookup uses position -1, otherwise position 0; if no holder
        // is attached at that position, no child is added.
        RecyclerView.ViewHolder viewHolder = sectionedProductGridView.getBinding().recyclerView.findViewHolderForAdapterPosition(sectionedProductGridView.getCurrentItemExpansionState() == null ? -1 : 0);
        if (viewHolder != null) {
            nodeInfo.addChild(viewHolder.itemView);
        }
    }
}
