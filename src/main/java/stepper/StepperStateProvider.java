package stepper;

import com.miroro.glass.ui.shared.stepper.StepperData;

/**
 * Provides the state data of a stepper component.
 */
public interface StepperStateProvider {
    /**
     * @return The StepperData instance representing the stepper's state
     */
    StepperData getState();
}
