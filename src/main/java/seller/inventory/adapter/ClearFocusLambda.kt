/*
 * Click handler for the edit-inventory fragment that shows the view model's generic error while a
 * TextInputEditText holds focus or updates are still pending.
 */
package seller.inventory.adapter

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.miroro.glass.seller.item.ui.inventory.SellerItemEditInventoryFragment

internal class ClearFocusLambda(
    private val fragment: SellerItemEditInventoryFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val currentFocus: View? = fragment.requireActivity().currentFocus

        // Either condition alone is enough; with neither, the click does nothing.
        if ((currentFocus is TextInputEditText) || fragment.viewModel.pendingUpdates.isNotEmpty())
            fragment.viewModel.showGenericError()
    }
}
