package app.buynow.item

import com.miroro.glass.ui.shared.buynow.AbstractBuyNowButtonViewController
import com.miroro.glass.ui.shared.buynow.BuyNowButtonView

/**
 * Builds the controller's toggle state from the two flags it is given.
 */
class ToggleStateLambda(
  private val controller: AbstractBuyNowButtonViewController<BuyNowButtonState>
) : (Boolean, Boolean) -> AbstractBuyNowButtonViewController.ToggleState {

  /**
   * Invoked as a two-argument function wherever a ToggleState builder is expected.
   */
  override fun invoke(first: Boolean, second: Boolean): AbstractBuyNowButtonViewController.ToggleState {
    // only the buy-now button view's own controller is expected here
    controller as BuyNowButtonView.Controller
    // The flags pass through unchanged in the same order; the cast above throws ClassCastException
    // for any other controller type.
    return AbstractBuyNowButtonViewController.ToggleState(first, second)
  }
}
