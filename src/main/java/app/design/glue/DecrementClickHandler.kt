/*
 * Routes one callback argument by mode: modes 0 and 1 treat it as a clicked view on a quantity
 * stepper, and any other mode treats it as a grid item. Target and argument are cast unchecked, so
 * a mode that does not match their types throws ClassCastException.
 */
package app.design.glue

import android.view.View
import app.fulfillment.badge.ItemModel
import app.ui.productgrid.ModuleAction
import com.miroro.glass.ui.shared.stepper.Stepper
import glass.platform.design.components.WcpQuantityStepper

internal class DecrementClickHandler(
  private val target: Any,
  private val mode: Int,
) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    when (mode) {
      0 -> {
        val view = arg as View
        val stepper = target as WcpQuantityStepper
        val controller = stepper.controller
        // The controller is refreshed before the decrement callback runs; each step is skipped
        // when its value is null.
        if (controller != null) controller.refresh()
        val onDecrementClicked = stepper.onDecrementClicked
        if (onDecrementClicked != null) onDecrementClicked.invoke()
      }
      1 -> {
        val view = arg as View
        // Same steps as mode 0, for the other stepper type.
        val stepper = target as Stepper
        val controller = stepper.controller
        if (controller != null) controller.refresh()
        val onDecrementClicked = stepper.onDecrementClicked
        if (onDecrementClicked != null) onDecrementClicked.invoke()
      }
      else -> {
        // The item goes to the grid's image callback; nothing runs when the callbacks are null.
        val item = arg as ItemModel
        val source = (target as ModuleAction).colorSource
        if (source != null) {
          val image = source.images
          if (image != null) {
            image.invoke(item)
          }
        }
      }
    }
  }
}
