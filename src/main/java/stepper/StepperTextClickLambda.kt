/*
 * Text-click handler that applies the item's config, then reports the click with whether its
 * display value is missing.
 */
package stepper

import android.view.View
import com.miroro.glass.ui.shared.stepper.Stepper
import com.miroro.glass.ui.shared.stepper.StepperViewState

internal class StepperTextClickLambda(val stepper: Stepper, val item: StepperViewState) : (View) -> Unit {
    override fun invoke(view: View) {
        stepper.controller?.setConfig(item)
        stepper.onTextClicked?.invoke(item, item.displayValue == null)
    }
}
