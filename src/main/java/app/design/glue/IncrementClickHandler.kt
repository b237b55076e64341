/*
 * Handles an increment click on a stepper passed as its abstract base: mode 0 casts it to
 * WcpQuantityStepper and every other mode to Stepper. A stepper of the wrong type throws
 * ClassCastException.
 */
package app.design.glue

import android.view.View
import com.miroro.glass.ui.shared.stepper.AbstractStepper
import com.miroro.glass.ui.shared.stepper.Stepper
import glass.platform.design.components.WcpQuantityStepper

internal class IncrementClickHandler(
  private val stepper: AbstractStepper,
  private val mode: Int,
) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    when (mode) {
      0 -> {
        val view = arg as View
        val stepper = this.stepper as WcpQuantityStepper
        val controller = stepper.controller
        // Reset runs before the increment callback; either step is skipped when its value is null.
        if (controller != null) controller.reset()
        val onIncrementClicked = stepper.onIncrementClicked
        if (onIncrementClicked != null) onIncrementClicked.invoke()
      }
      else -> {
        val view = arg as View
        val stepper = this.stepper as Stepper
        val controller = stepper.controller
        if (controller != null) controller.reset()
        val onIncrementClicked = stepper.onIncrementClicked
        if (onIncrementClicked != null) onIncrementClicked.invoke()
      }
    }
  }
}
