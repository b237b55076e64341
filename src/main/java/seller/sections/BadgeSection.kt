package seller.sections

/** The badge button of the cart controls, at [placement] in its row. */
data class BadgeSection(
    val placement: FlowStep = FlowStep.START,
) : SectionModel {
    override fun isValid() = true
}
