/*
 * Activity result contract that starts SellerItemEditInventoryActivity with the given attributes
 * and returns a Boolean. The result is true only when the activity returns RESULT_OK with an
 * extras bundle whose "inventoryUpdateSuccessful" flag is true.
 */
package navigation2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.content.Context;

import com.miroro.glass.seller.item.model.SellerItemEditInventoryActivityAttributes;
import com.miroro.glass.seller.item.ui.inventory.SellerItemEditInventoryActivity;

public final class EditInventoryContract extends androidx.activity.result.contract.ActivityResultContract {
    @Override
    public final Intent createIntent(Context activity, Object o) {
        // The input must be a SellerItemEditInventoryActivityAttributes; anything else throws
        // ClassCastException.
        SellerItemEditInventoryActivityAttributes input = (SellerItemEditInventoryActivityAttributes) o;
        Intent intent = new Intent(activity, SellerItemEditInventoryActivity.class);
        intent.putExtra("EDIT_INVENTORY_ATTRIBUTES", input);
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key gives false from getBoolean.
                return bundle.getBoolean("inventoryUpdateSuccessful");
            }
        }
        return false;
    }
}
