package subscription.options

/** The frequency a shopper picked in the carousel: its value and unit, its position and its id. */
data class FrequencyOptionSelection(
    val value: Int,
    val selectedPosition: Int,
    val unitOfMeasure: String,
    val recommendedFrequencyId: String?
)
