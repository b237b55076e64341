/*
 * Routes a click to one of two fragment kinds chosen by an integer mode. Mode 0 treats the
 * fragment as the edit-inventory screen: it records a view event, pushes the still-focused
 * quantity field's text into the view model, then saves. Any other mode treats it as a PIN-entry
 * screen and submits the PIN. Each mode must be paired with the matching fragment type, because
 * the cast only fails at click time.
 */
package seller.inventory.adapter;

import analytics.pageview.PageTracker;

import android.text.Editable;
import android.view.View;

import app.module3.ApiRegistry;

import com.google.android.material.textfield.TextInputEditText;
import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.pin.BaseEnterPinFragment;
import com.miroro.glass.seller.item.ui.inventory.SellerItemEditInventoryFragment;
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo;

import app.seller.analytics.EditInventorySubmitTracker;

import glass.platform.android.components.container.BaseFragment;

import java.util.Map;

import kotlin.reflect.KProperty;

public final class EditInventoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the inventory save, anything else for the PIN submit.
     */
    public final int mode;
    public final BaseFragment fragment;

    public EditInventoryClickListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0:
                SellerItemEditInventoryFragment editInventoryFrag = (SellerItemEditInventoryFragment)baseFragment;
                String itemIdStr = editInventoryFrag.getItemId() == null ? null : editInventoryFrag.getItemId();
                Map<String, String> map = editInventoryFrag.analyticsAttributes();
                // The event carries the item ID, which may be null, and the fragment's analytics
                // attributes.
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "catalogDetailEditInventory", new EditInventorySubmitTracker(itemIdStr, map));

                // Commit the quantity of the field that still has focus before submitting
                View focusedView = editInventoryFrag.getFocusedView();
                if (focusedView instanceof TextInputEditText && focusedView != null) {
                    Object extraInfo = focusedView.getTag(R.string.edit_inventory_click_extra_info);
                    // NodesAdapter sets this tag on each quantity field it binds, so only a field
                    // from that adapter qualifies.
                    if (extraInfo != null && extraInfo instanceof NodesModalInfo) {
                        Editable inputText = ((TextInputEditText)focusedView).getText();
                        // Passes the same ship node, stored quantity and typed text that
                        // QtyFocusListener reports on blur, but null where that listener passes
                        // the field's earlier text.
                        new UpdateFulfillmentQtyLambda(editInventoryFrag.getViewModel()).invoke(
                                ((NodesModalInfo)extraInfo).getShipNode(),
                                String.valueOf(((NodesModalInfo)extraInfo).getInputQty() !=null? ((NodesModalInfo)extraInfo).getInputQty().getAmount():null),
                                String.valueOf(inputText),
                                null);
                    }
                }

                editInventoryFrag.getViewModel().saveUpdatedInventory();
                break;

            default:
                KProperty<Object>[] property = BaseEnterPinFragment.bindingDelegates;
                ((BaseEnterPinFragment)baseFragment).submitPin();
        }
    }
}
