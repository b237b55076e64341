/*
 * Holds one StepperData and returns that same instance as the provider state, without copying it.
 */
package app.stepper2;

import com.miroro.glass.ui.shared.stepper.StepperData;

import stepper.StepperStateProvider;

public final class StepperModelHolder implements StepperStateProvider {
    public final StepperData model;

    public StepperModelHolder(StepperData stepperData) {
        this.model = stepperData;
    }

    @Override
    public final StepperData getState() {
        return this.model;
    }
}
