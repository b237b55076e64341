package seller.sections

import androidx.annotation.StringRes

/**
 * A text button in the cart controls whose label is the string resource [textRes] (CartControlsBinder
 * shows it in the text button, clickable, at [placement]).
 */
data class StringResSection(
    @StringRes val textRes: Int,
    val placement: FlowStep = FlowStep.START,
) : SectionModel {
    override fun isValid() = true
}
