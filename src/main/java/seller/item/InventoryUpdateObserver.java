/*
 * Handles the Boolean result of an inventory update on the item detail screen. It always makes the
 * root view focusable and requests focus on it 2000 ms later through DelayedAction kind 0. When
 * the result is true, it then shows an info alert and reloads the session with the
 * INVENTORY_UPDATE trigger.
 */
package seller.item;

import android.view.View;

import app.seller.state2.SellerBaseViewModel;
import app.state5.Severity;
import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment;

import callback.ResultHandler;

import seller.feedback4.LoadTrigger;

public final class InventoryUpdateObserver implements ResultHandler {
    public final SellerItemDetailFragment fragment;

    public InventoryUpdateObserver(SellerItemDetailFragment sellerItemDetailFragment) {
        this.fragment = sellerItemDetailFragment;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a non-null Boolean, because it is cast and unboxed at once.
        boolean booleanValue = ((Boolean) result).booleanValue();
        SellerItemDetailFragment sellerItemDetailFragment = this.fragment;
        View view = sellerItemDetailFragment.rootView;
        // The focus step runs for both true and false results, and is skipped only when the
        // fragment has no root view.
        if (view != null) {
            // Android ignores requestFocus on a view that cannot take focus, so both flags are set
            // before the delayed request is posted.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.postDelayed(new DelayedAction(view, 0), 2000L);
        }
        if (booleanValue) {
            SellerBaseViewModel viewModel = sellerItemDetailFragment.getViewModel();
            viewModel.getClass();
            String message = StringsHelper.getString(R.string.inventory_update_text);
            // No title and no action; an info alert that cannot be cancelled.
            viewModel.showAlert(message, null, null, Severity.Info, false);
            // The reload is started after the alert is shown, and only when the update succeeded.
            viewModel.loadSession(LoadTrigger.INVENTORY_UPDATE);
        }
    }
}
