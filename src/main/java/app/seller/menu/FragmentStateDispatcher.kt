/*
 * Wraps StatusPresenter.showState as a SellerMessageEvent handler that always passes the fragment
 * given at construction.
 */
package app.seller.menu

import androidx.fragment.app.Fragment
import app.state5.SellerMessageEvent

class FragmentStateDispatcher(
  private val presenter: StatusPresenter,
  private val fragment: Fragment
) : (SellerMessageEvent) -> Unit {
  override fun invoke(event: SellerMessageEvent) {
      presenter.showState(fragment, event)
  }
}
