package quantitystepper

/** Told when a quantity stepper is attached, so that the cart can take over the stepper's controls. */
interface QuantityStepperApi {
    /** An add-on or expert-help stepper was attached. */
    fun onStepperAttached()

    /** A cart item's stepper was attached. */
    fun onCartStepperAttached()
}
