package seller.sections

import androidx.annotation.StringRes

/**
 * Display-only text in the cart controls, the string resource [textRes]: CartControlsBinder shows it
 * in the text button at [placement], not clickable but focusable so screen readers read it.
 */
data class ResTextSection(
    @StringRes val textRes: Int,
    val placement: FlowStep = FlowStep.START,
) : SectionModel {
    override fun isValid() = true
}
