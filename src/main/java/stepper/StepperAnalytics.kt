package stepper

import logging.Logger3
import java.math.BigDecimal

/**
 * Reports a stepper's quantity choices and picker events under the reporting controller's tag,
 * in the form DefaultStepperController logs its quantity selections.
 */
class StepperAnalytics {
    fun onQuantitySelected(tag: String, quantity: BigDecimal, source: QuantitySource) {
        Logger3.log(tag, "onQuantitySelected(" + quantity.toPlainString() + ", " + source + ")")
    }

    fun onEvent(tag: String, event: ResolvedString) {
        Logger3.log(tag, "onEvent($event)")
    }
}
