/*
 * Rebuilds a ListItem's accessory touch handling. By default both accessories become
 * non-clickable, mirror the item's pressed state and are hidden from accessibility, so taps reach
 * the item itself. Only when both accessories have click listeners do they get their own clicks
 * back. In that case a widened area is routed to the left accessory through a TouchDelegate.
 */
package listitem;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.miroro.android.seller.R;
import living.design.themed.list.ListItem;

import theme.ThemeResources;

public final class TouchDelegateUpdater implements Runnable {
    public final ListItem listItem;

    public TouchDelegateUpdater(ListItem listItem2) {
        this.listItem = listItem2;
    }

    @Override
    public final void run() {
        ListItem listItem2 = this.listItem;
        int i = ListItem.DEFAULT_STATE;
        // c is a theme-supplied pixel extension added to the left of the left accessory's hit
        // area.
        int c = ThemeResources.getDimensionPixelSize(listItem2.getContext().getTheme(), R.attr.dropdownMenuEndIconDelegateCornerStyle);
        // Clearing first means a rerun never leaves a delegate from an earlier layout in place.
        listItem2.setTouchDelegate(null);
        View rightAccessory = listItem2.rightAccessory;
        if (rightAccessory != null) {
            rightAccessory.setClickable(false);
            rightAccessory.setDuplicateParentStateEnabled(true);
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO; the 0 set below restores automatic handling.
            rightAccessory.setImportantForAccessibility(2);
        }
        View leftAccessory = listItem2.leftAccessory;
        if (leftAccessory != null) {
            leftAccessory.setClickable(false);
            leftAccessory.setDuplicateParentStateEnabled(true);
            leftAccessory.setImportantForAccessibility(2);
            if (leftAccessory.hasOnClickListeners()) {
                View rightAccessory2 = listItem2.rightAccessory;
                if (rightAccessory2 != null && rightAccessory2.hasOnClickListeners()) {
                    // Widen the touch area from the accessory's left edge (minus c) to the item's right edge
                    Rect rect = new Rect();
                    leftAccessory.getHitRect(rect);
                    Rect rect2 = new Rect();
                    // Needs a laid-out item, because width, height and the hit rect are zero
                    // before layout. Example: hit left 300, c 16 and a 400x56 item give an area of
                    // x 284–400, y 0–56.
                    rect2.right = listItem2.getWidth();
                    rect2.bottom = listItem2.getHeight();
                    rect2.left = rect.left - c;
                    listItem2.setTouchDelegate(new TouchDelegate(rect2, leftAccessory));
                    leftAccessory.setClickable(true);
                    leftAccessory.setDuplicateParentStateEnabled(false);
                    leftAccessory.setImportantForAccessibility(0);
                    // The right accessory keeps its own taps so the widened area does not swallow
                    // them.
                    rightAccessory2.setClickable(true);
                    rightAccessory2.setDuplicateParentStateEnabled(false);
                    rightAccessory2.setImportantForAccessibility(0);
                }
            }
        }
    }
}
