/*
 * Handles a tap on a stepper's text: mode 0 treats the stepper as WcpQuantityStepper and any other
 * mode as Stepper. The current state is pushed into the controller before onTextClicked is
 * notified.
 */
package app.design.glue

import android.view.View
import com.miroro.glass.ui.shared.stepper.AbstractStepper
import com.miroro.glass.ui.shared.stepper.Stepper
import glass.platform.design.components.WcpQuantityStepper

internal class StepperTextClickHandler(
  private val stepper: AbstractStepper,
  private val mode: Int,
) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    when (mode) {
      0 -> {
        val view = arg as View
        val stepper = this.stepper as WcpQuantityStepper
        val controller = stepper.controller
        if (controller != null) controller.setConfig(stepper.state)
        val onTextClicked = stepper.onTextClicked
        if (onTextClicked != null) {
          // The flag is true exactly when state.displayValue is null; the listener gets the same
          // state object that was passed to setConfig.
          onTextClicked.invoke(stepper.state, stepper.state.displayValue == null)
        }
      }
      else -> {
        val view = arg as View
        val stepper = this.stepper as Stepper
        val controller = stepper.controller
        if (controller != null) controller.setConfig(stepper.state)
        val onTextClicked = stepper.onTextClicked
        if (onTextClicked != null) {
          onTextClicked.invoke(stepper.state, stepper.state.displayValue == null)
        }
      }
    }
  }
}
