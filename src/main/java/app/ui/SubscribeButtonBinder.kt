/*
 * Walks the two optional subscribe buttons in order. For each one it sets visibility and
 * controller in one of two branches chosen by null.orFalse(). Every write goes through a safe
 * call, so a null button is skipped.
 */
package app.ui

import android.view.View
import com.miroro.glass.ui.product.tile.subscriptions.SubscribeButtonView
import subscribe.SubscribeButtonController
import util.orFalse

object SubscribeButtonBinder {
  @JvmStatic
  fun bindSubscribeButtons(
    subscribeButton1: SubscribeButtonView?,
    subscribeButtonWithText: SubscribeButtonView?,
    subscribeButtonViewController: SubscribeButtonController?,
  ) {
    for (item in listOf(subscribeButton1, subscribeButtonWithText)) {
      val controller = if (item == null) subscribeButtonViewController else null
      if (null.orFalse()) {
        val visibility = if (item == null) View.INVISIBLE else View.GONE
        item?.visibility = visibility
        item?.subscribeButtonViewController = controller
      } else {
        val visibility = if (item == null && controller != null) View.VISIBLE else View.GONE
        item?.visibility = visibility
        item?.subscribeButtonViewController = controller
      }
    }
  }
}
