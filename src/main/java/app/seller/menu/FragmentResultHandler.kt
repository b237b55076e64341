/*
 * Passes each seller message event to the presenter's showState, together with the fragment held
 * here.
 */
package app.seller.menu

import androidx.fragment.app.Fragment
import app.state5.SellerMessageEvent

internal class FragmentResultHandler(private val viewModel: StatusPresenter, private val fragment: Fragment) : (SellerMessageEvent) -> Unit {
    override fun invoke(event: SellerMessageEvent) {
        viewModel.showState(fragment, event)
    }
}
