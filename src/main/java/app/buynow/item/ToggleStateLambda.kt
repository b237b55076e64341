package app.buynow.item

import com.miroro.glass.ui.shared.buynow.AbstractBuyNowButtonViewController
import com.miroro.glass.ui.shared.buynow.BuyNowButtonView

/**
 * Builds the controller's view state (Model: loading, visible) from the two flags it is given.
 */
class ToggleStateLambda(
  private val controller: AbstractBuyNowButtonViewController<BuyNowViewState>
) : (Boolean, Boolean) -> AbstractBuyNowButtonViewController.Model {

  /**
   * Invoked as a two-argument function wherever a ToggleState builder is expected.
   */
  override fun invoke(first: Boolean, second: Boolean): AbstractBuyNowButtonViewController.Model {
    // only the buy-now button view's own controller is expected here
    controller as BuyNowButtonView.BuyNowButtonViewBinder
    // The flags pass through unchanged in the same order; the cast above throws ClassCastException
    // for any other controller type.
    return AbstractBuyNowButtonViewController.Model(first, second)
  }
}
