package com.miroro.glass.ui.shared.stepper

import viewstate.ViewState

/**
 * UI state representation of the Stepper component.
 * Defines the visual properties and content for different stepper states.
 */
sealed class StepperViewState(
    val displayValue: String?,
    @androidx.annotation.DrawableRes val displayValueIconResId: Int = 0,
    val decrementVisible: Boolean,
    val decrementEnabled: Boolean,
    val incrementVisible: Boolean,
    val incrementEnabled: Boolean,
    val stepperVisible: Boolean,
    val contentDescriptions: ContentDescriptions = ContentDescriptions(),
    val isDisabledWithQuantity: Boolean = false
) : ViewState {
    /**
     * Whether the stepper is enabled (default: true).
     */
    var stepperEnabled: Boolean = true

    /**
     * Data class for accessibility content descriptions.
     */
    data class ContentDescriptions(
        val descButtonDecrement: String? = null,
        val descButtonIncrement: String? = null,
        val descTextView: String? = null
    )

    /**
     * Shows only the display value, or the add icon when there is no value; no buttons are visible.
     */
    class IconState(
        displayValue: String? = null,
        contentDescriptions: ContentDescriptions = ContentDescriptions(),
        isDisabledWithQuantity: Boolean = false,
    ) : StepperViewState(
        displayValue = displayValue,
        displayValueIconResId = if (displayValue == null) R.drawable.stepper_add else 0,
        decrementVisible = false,
        decrementEnabled = false,
        incrementVisible = false,
        incrementEnabled = false,
        stepperVisible = true,
        contentDescriptions = contentDescriptions,
        isDisabledWithQuantity = isDisabledWithQuantity
    )

    /**
     * Shows full stepper with text display and both buttons.
     */
    class VisibleState(
        displayValue: String?,
        decrementEnabled: Boolean,
        incrementEnabled: Boolean,
        stepperVisible: Boolean = true,
        contentDescriptions: ContentDescriptions,
        isDisabledWithQuantity: Boolean = false
    ) : StepperViewState(
        displayValue = displayValue,
        displayValueIconResId = 0,
        decrementVisible = true,
        decrementEnabled = decrementEnabled,
        incrementVisible = true,
        incrementEnabled = incrementEnabled,
        stepperVisible = stepperVisible,
        contentDescriptions = contentDescriptions,
        isDisabledWithQuantity = isDisabledWithQuantity
    )

    /**
     * Shows the stepper with its display value and no buttons.
     */
    class DisabledState(
        displayValue: String?,
        contentDescriptions: ContentDescriptions,
        isDisabledWithQuantity: Boolean = false
    ) : StepperViewState(
        displayValue = displayValue,
        displayValueIconResId = 0,
        decrementVisible = false,
        decrementEnabled = false,
        incrementVisible = false,
        incrementEnabled = false,
        stepperVisible = true,
        contentDescriptions = contentDescriptions,
        isDisabledWithQuantity = isDisabledWithQuantity
    )

    /**
     * String representation for debugging.
     */
    override fun toString(): String {
        return """
            |${javaClass.simpleName}(
            |    displayValue = $displayValue
            |    displayValueIconResId = $displayValueIconResId
            |    decrementVisible = $decrementVisible
            |    decrementEnabled = $decrementEnabled
            |    incrementVisible = $incrementVisible
            |    incrementEnabled = $incrementEnabled
            |    stepperDisabled = $isDisabledWithQuantity
            |)
        """.trimMargin()
    }
}
