/*
 * Turns StepperData into a model through the held StepperController's createModel.
 */
package stepper

import com.miroro.glass.ui.shared.stepper.StepperController
import com.miroro.glass.ui.shared.stepper.StepperData

internal class StepperEventLambda(val stepper: StepperController<StepperStateProvider>) :
    (StepperData) -> Any? {
    override fun invoke(data: StepperData): Any? = stepper.createModel(data)
}
