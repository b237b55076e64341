package callbacks

import app.navigation10.InventoryDetailsLambda
import app.wfs.QuateMexState
import com.miroro.glass.seller.wfs.ui.inventoryDetails.MideLorInventoryDetailsFragment

/**
 * The WFS inventory details screen's observer of its item states: runs InventoryDetailsLambda's
 * body of the given kind (1 renders the item or the error layout) on the screen.
 */
class NavigationAction(
    private val fragment: MideLorInventoryDetailsFragment,
    private val kind: Int
) : (QuateMexState) -> Unit {
    override fun invoke(state: QuateMexState) {
        InventoryDetailsLambda(fragment, kind).invoke(state)
    }
}
