/*
 * Mode 0 handles an increment click on a WcpQuantityStepper; any other mode passes a grid item to
 * the colorSource's viewAllAction. Argument and target are cast unchecked to the types the mode
 * expects.
 */
package app.design.glue

import android.view.View
import app.fulfillment.badge.ItemModel
import app.ui.productgrid.ModuleAction
import glass.platform.design.components.WcpQuantityStepper

internal class QuantityClickHandler(
  private val target: Any,
  private val mode: Int,
) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    when (mode) {
      0 -> {
        val view = arg as View
        val stepper = target as WcpQuantityStepper
        val controller = stepper.controller
        if (controller != null) controller.reset()
        val onIncrementClicked = stepper.onIncrementClicked
        if (onIncrementClicked != null) onIncrementClicked.invoke()
      }
      else -> {
        val item = arg as ItemModel
        val source = (target as ModuleAction).colorSource
        // Nothing runs when colorSource or viewAllAction is null.
        if (source != null) {
          val listener = source.viewAllAction
          if (listener != null) listener.invoke(item)
        }
      }
    }
  }
}
