package com.miroro.glass.ui.shared.stepper

import android.os.Bundle
import java.math.BigDecimal
import java.math.BigInteger
import numeric.DecimalUtils
import seller.growth.NumberFormatter

/**
 * Class representing the state of a stepper
 *
 * @param id Unique identifier for this stepper instance
 * @param quantity Current quantity value
 * @param minQuantity Minimum allowed quantity
 * @param maxQuantity Maximum allowed quantity
 * @param step Amount to increment/decrement on each step
 * @param unitLabel Label for the unit (e.g., "pack", "item")
 * @param allowsDecrementAtMin Whether decrement is allowed when quantity equals minimum
 */
class StepperData(
    val id: String = "-1",
    quantity: BigDecimal = DEFAULT_QUANTITY,
    step: BigDecimal = DEFAULT_STEP,
    minQuantity: BigDecimal = DEFAULT_MIN_QUANTITY,
    maxQuantity: BigDecimal = DEFAULT_MAX_QUANTITY,
    val unitLabel: String = "",
    val ctaLabel: String = "",
    val minLabel: String = "",
    val maxLabel: String = "",
    val formatter: NumberFormatter = NumberFormatter(),
    val allowsDecrementAtMin: Boolean = true,
) {
    /**
     * The setter is renamed on the JVM so it does not clash with the public setQuantity function.
     */
    @set:JvmName("updateQuantity") var quantity: BigDecimal = DEFAULT_QUANTITY
    var step: BigDecimal = DEFAULT_STEP
    var minQuantity: BigDecimal = DEFAULT_MIN_QUANTITY
    var maxQuantity: BigDecimal = DEFAULT_MAX_QUANTITY

    companion object {
        val ZERO: BigDecimal = BigDecimal.ZERO
        val DEFAULT_MIN_QUANTITY: BigDecimal = ZERO
        val DEFAULT_MAX_QUANTITY: BigDecimal = BigDecimal(Int.MAX_VALUE)
        val DEFAULT_QUANTITY: BigDecimal = DEFAULT_MIN_QUANTITY
        val DEFAULT_STEP: BigDecimal = BigDecimal.ONE

        private const val KEY_ID = "id"
        private const val KEY_QUANTITY = "quantity"
        private const val KEY_MIN_QUANTITY = "minQuantity"
        private const val KEY_MAX_QUANTITY = "maxQuantity"
        private const val KEY_STEP = "step"
        private const val KEY_UNIT_LABEL = "unitLabel"
        private const val KEY_CTA_LABEL = "ctaLabel"
        private const val KEY_MIN_LABEL = "minLabel"
        private const val KEY_MAX_LABEL = "maxLabel"
        private const val KEY_ALLOWS_DECREMENT_AT_MIN = "allowsDecrementAtMin"
    }

    private fun normalize(decimal: BigDecimal): BigDecimal {
        // Zero is a special case so that it always ends up as a plain zero with scale 0
        return if (decimal.signum() == 0) {
            // Gives zero scale 0, because stripTrailingZeros may leave a zero with a non-zero
            // scale that compares unequal under equals.
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            decimal.stripTrailingZeros()
        }
    }

    /**
     * @return A new StepperData with the given values replaced.
     */
    fun copy(
        id: String = this.id,
        quantity: BigDecimal = this.quantity,
        step: BigDecimal = this.step,
        minQuantity: BigDecimal = this.minQuantity,
        maxQuantity: BigDecimal = this.maxQuantity,
        unitLabel: String = this.unitLabel,
        ctaLabel: String = this.ctaLabel,
        minLabel: String = this.minLabel,
        maxLabel: String = this.maxLabel,
        formatter: NumberFormatter = this.formatter,
        allowsDecrementAtMin: Boolean = this.allowsDecrementAtMin,
    ): StepperData = StepperData(
        id,
        quantity,
        step,
        minQuantity,
        maxQuantity,
        unitLabel,
        ctaLabel,
        minLabel,
        maxLabel,
        formatter,
        allowsDecrementAtMin
    )

    /**
     * Checks if decrementing should drop the quantity to zero: decrementing at the minimum is
     * allowed, the quantity is at the minimum, and one step down falls below the minimum
     * without going below zero.
     *
     * @return True if decrementing goes to zero, false otherwise.
     */
    fun canDecrement(): Boolean {
        // True only when quantity sits at a positive minimum and one step lands between zero and
        // the minimum, e.g. quantity 3, min 3, step 3 yields 0.
        val valueAfterDecrement = quantity.subtract(step)
        val notBelowZero = valueAfterDecrement > ZERO || DecimalUtils.isSameValue(
            quantity.subtract(step),
            ZERO
        )
        return allowsDecrementAtMin && isAboveMinimum && quantity.subtract(step) < minQuantity && notBelowZero
    }

    /**
     * @return A new StepperData with the quantity decremented by the step value.
     */
    fun decrement(): StepperData {
        // Never goes below the minimum unless canDecrement drops the quantity straight to zero.
        val currentMin = maxOf(quantity.subtract(step), minQuantity)
        val newQuantity = if (canDecrement()) ZERO else currentMin
        return copy(quantity = newQuantity)
    }

    /**
     * Formats the quantity as a string, optionally showing "min" or "max" labels when applicable.
     *
     * @param showLabels Whether to show "min" or "max" labels
     * @return Formatted quantity string, preceded by the label when one is shown
     */
    fun format(showLabels: Boolean): String {
        val cleanQty =
            quantity.setScale(maxOf(quantity.scale(), maxOf(step.scale(), minQuantity.scale(), maxQuantity.scale())))
        var formatted = ""
        if (showLabels) {
            // The max label wins when quantity equals both minimum and maximum.
            if (isAtMax) {
                formatted += maxLabel
            } else if (isAboveMinimum) {
                formatted += minLabel
            }
        }
        val formattedQuantity = formatter.format(cleanQty, unitLabel)
        // With no label this leaves a leading space, which trim removes.
        formatted += " $formattedQuantity"
        return formatted.trim()
    }

    /** @return Formatted quantity or null if quantity is zero  */
    fun formatQuantityOrNull(): String? {
        return if (DecimalUtils.isSameValue(quantity, ZERO)) {
            null
        } else format(false)
    }

    /**
     * @return A new StepperData with the quantity incremented by the step value.
     */
    fun increment(): StepperData {
        val sum = quantity.add(step)
        // Evaluate if maxQuantity is set and limit incrementing to that value
        val newQuantity = if (sum >= maxQuantity) maxQuantity else {
            // Check if the current sum is less than the min quantity
            if (sum > ZERO && sum < minQuantity) minQuantity else sum
        }
        return copy(quantity = newQuantity)
    }

    /**
     * @return True if the quantity is at the maximum allowed value, false otherwise.
     */
    val isAtMax: Boolean
        get() = DecimalUtils.isSameValue(quantity, maxQuantity)

    /**
     * @return True if the quantity is above zero and equal to the minimum quantity, false otherwise.
     */
    val isAboveMinimum: Boolean
        get() = quantity > ZERO && DecimalUtils.isSameValue(quantity, minQuantity)

    /**
     * @return True if the quantity is zero, false otherwise.
     */
    val isZero: Boolean
        get() = DecimalUtils.isSameValue(quantity, ZERO)

    override fun toString(): String {
        return """
            StepperData(
                Id: $id
                Quantity: $quantity
                Step: $step
                MinQuantity: $minQuantity
                MaxQuantity: $maxQuantity
                UnitLabel: $unitLabel
                CtaLabel: $ctaLabel
                MinLabel: $minLabel
                MaxLabel: $maxLabel
                Formatter: ${formatter::class.simpleName}
                allowsDecrementAtMin: $allowsDecrementAtMin
            )
        """.trimIndent()
    }

    /**
     * Converts this StepperData to a Bundle.
     * Uses String serialization for BigDecimal values to preserve exact decimal representation.
     * Note: formatter is not included in the bundle.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_ID, id)
        // BigDecimal.toString may use exponent notation, which the BigDecimal(String) constructor
        // in fromBundle parses back exactly.
        putString(KEY_QUANTITY, quantity.toString())
        putString(KEY_MIN_QUANTITY, minQuantity.toString())
        putString(KEY_MAX_QUANTITY, maxQuantity.toString())
        putString(KEY_STEP, step.toString())
        putString(KEY_UNIT_LABEL, unitLabel)
        putString(KEY_CTA_LABEL, ctaLabel)
        putString(KEY_MIN_LABEL, minLabel)
        putString(KEY_MAX_LABEL, maxLabel)
        putBoolean(KEY_ALLOWS_DECREMENT_AT_MIN, allowsDecrementAtMin)
    }

    object BundleFactory {
        /**
         * Creates StepperData from a Bundle.
         * The formatter is set to its default.
         * Uses String deserialization for BigDecimal values to preserve exact decimal representation.
         */
        fun fromBundle(bundle: Bundle): StepperData {
            return StepperData(
                id = bundle.getString(KEY_ID) ?: "-1",
                quantity = bundle.getString(KEY_QUANTITY)?.let { BigDecimal(it) }
                    ?: DEFAULT_QUANTITY,
                minQuantity = bundle.getString(KEY_MIN_QUANTITY)?.let { BigDecimal(it) }
                    ?: DEFAULT_MIN_QUANTITY,
                maxQuantity = bundle.getString(KEY_MAX_QUANTITY)?.let { BigDecimal(it) }
                    ?: DEFAULT_MAX_QUANTITY,
                step = bundle.getString(KEY_STEP)?.let { BigDecimal(it) } ?: DEFAULT_STEP,
                unitLabel = bundle.getString(KEY_UNIT_LABEL) ?: "",
                ctaLabel = bundle.getString(KEY_CTA_LABEL) ?: "",
                minLabel = bundle.getString(KEY_MIN_LABEL) ?: "",
                maxLabel = bundle.getString(KEY_MAX_LABEL) ?: "",
                allowsDecrementAtMin = bundle.getBoolean(KEY_ALLOWS_DECREMENT_AT_MIN, true)
            )
        }
    }

    /**
     * Runs after the property initializers, so the defaults are overwritten with the normalized
     * constructor arguments.
     */
    init {
        // Normalize all BigDecimal values to ensure consistent scale
        setQuantity(quantity)

        // The minimum has to be normalized before the clamp below, which compares against it.
        this.step = normalize(step)

        this.minQuantity = normalize(minQuantity)

        // Ensure quantity is not less than minQuantity
        if (this.quantity < this.minQuantity && (this.quantity > ZERO || !allowsDecrementAtMin)) {
            setQuantity(this.minQuantity)
        }

        // Normalized after the minimum clamp, so a minimum above the maximum ends with quantity at
        // the maximum.
        this.maxQuantity = normalize(maxQuantity)

        // Ensure quantity is not more than maxQuantity
        if (this.quantity > this.maxQuantity) {
            setQuantity(this.maxQuantity)
        }
    }

    /**
     * Safely set the quantity with normalization and validation.
     */
    fun setQuantity(decimal: BigDecimal) {
        val normalized = normalize(decimal)
        // Exits early on an equal normalized value, which also avoids reassigning during init.
        if (normalized == this.quantity) return
        // Negative input is stored as zero.
        this.quantity = if (normalized < ZERO) ZERO else normalized
    }

}
