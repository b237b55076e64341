package seller.sections

/** The quantity stepper of the cart controls, at [placement] in its row. */
data class StepperSection(
    val placement: FlowStep = FlowStep.START,
) : SectionModel {
    override fun isValid() = true
}
