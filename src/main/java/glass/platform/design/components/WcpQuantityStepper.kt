package glass.platform.design.components

import com.miroro.glass.ui.shared.stepper.Stepper

/**
 * The design-system name of the quantity stepper: the same widget as [Stepper] (decrement button,
 * quantity text or add icon, increment button, drawn from the state its controller pushes, with
 * the parts' accessibility events held back while it changes). Java callers and the helpers of
 * this package name [Stepper] and its nested types directly.
 */
typealias WcpQuantityStepper = Stepper
