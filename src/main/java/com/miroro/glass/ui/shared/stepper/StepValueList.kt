package com.miroro.glass.ui.shared.stepper

import java.math.BigDecimal
import java.math.RoundingMode
import numeric.DecimalUtils
import seller.growth.NumberFormatter

/**
 * Ordered list of allowed stepper quantity values.
 * Encapsulates deterministic expansion from [StepperData.minQuantity] to [StepperData.maxQuantity]
 * in [StepperData.step] increments, including irregular final values.
 */
internal class StepValueList(
    @JvmField val stepperData: StepperData,
    @JvmField val formatter: NumberFormatter
) {
    /**
     * Calculates the count of allowed values mathematically.
     */
    fun count(): Int {
        // With the default maximum the list is capped at 100 entries instead of expanding up to
        // Int.MAX_VALUE.
        return if (stepperData.maxQuantity != StepperData.DEFAULT_MAX_QUANTITY) {
            val range = stepperData.maxQuantity.subtract(stepperData.minQuantity)
            // CEILING counts a final partial step, e.g. min 0, max 10, step 3 gives 4 steps
            // (values 0, 3, 6, 9, 10 after clamping).
            val stepsCount = range.divide(stepperData.step, 0, RoundingMode.CEILING).toInt()
            // A non-zero minimum adds one extra slot for the zero entry that sits before the
            // minimum.
            stepsCount + 1 + (if (stepperData.minQuantity.signum() != 0) 1 else 0)
        } else {
            100
        }

    }

    /**
     * Dynamically calculates the value at a given mathematical index.
     */
    fun valueAt(index: Int): BigDecimal {
        val base = stepperData.step.multiply(BigDecimal(index))
        val offset = if (index > 0) {
            // Shifts every entry after index 0 so index 1 lands on the minimum, e.g. min 5, step 2
            // gives 0, 5, 7, 9.
            if (stepperData.minQuantity.signum() != 0) stepperData.minQuantity.subtract(stepperData.step) else BigDecimal.ZERO
        } else BigDecimal.ZERO

        val computed = if (index > 0) base.add(offset) else base
        // Values past the maximum clamp to it, so the last entries can repeat the maximum.
        return if (computed > stepperData.maxQuantity) stepperData.maxQuantity else computed
    }

    /** Finds the index of the current quantity among the allowed values, or -1 if it is not one of them */
    fun indexOfQuantity(): Int {
        // Builds every value before searching, so the cost grows with count().
        return List(count()) { valueAt(it) }
            .indexOfFirst { DecimalUtils.isSameValue(it, stepperData.quantity) }
    }
}
