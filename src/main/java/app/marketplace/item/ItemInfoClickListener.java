/*
 * Forwards each click to the details-click callback of the ItemInfoView given at construction; the
 * clicked view is ignored.
 */
package app.marketplace.item;

import android.view.View;

import com.miroro.glass.marketplace.api.policy.ItemInfoView;

public final class ItemInfoClickListener implements View.OnClickListener {
    public final ItemInfoView itemInfoView;

    public ItemInfoClickListener(ItemInfoView itemInfoView) {
        this.itemInfoView = itemInfoView;
    }

    @Override
    public final void onClick(View view) {
        this.itemInfoView.getOnInfoDetailsClick().invoke();
    }
}
