package stepper;

import com.miroro.glass.ui.shared.stepper.StepperData;

/**
 * State provider that always returns the StepperData given at creation time.
 */
public final class ConstantStepperStateProvider implements StepperStateProvider {

    /**
     * The same StepperData instance is returned every time; any change made to it is seen by all
     * later callers.
     */
    public final StepperData state;

    public ConstantStepperStateProvider(StepperData state) {
        this.state = state;
    }

    /**
     * Returns the state provided at construction.
     *
     * @return The StepperData instance that was provided in the constructor
     */
    @Override
    public final StepperData getState() {
        return this.state;
    }
}
