package stepper

/** Where a stepper's new quantity was chosen: the plus/minus buttons or the quantity picker. */
enum class QuantitySource {
    STEPPER,
    PICKER,
}
