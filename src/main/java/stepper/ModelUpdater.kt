package stepper

import com.miroro.glass.ui.shared.stepper.StepperController
import com.miroro.glass.ui.shared.stepper.StepperData

/**
 * Builds a stepper controller's next model from new stepper data through the controller's own
 * model factory, so subclasses that return another model type get theirs.
 */
class ModelUpdater<M : StepperStateProvider>(private val controller: StepperController<M>) {
    fun updateController(data: StepperData): M = controller.createModel(data)
}
