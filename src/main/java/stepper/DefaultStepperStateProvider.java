package stepper;

import app.listeners.EventHandler;

import com.miroro.glass.ui.shared.stepper.StepperData;

/**
 * State provider holding a StepperData. The event handler argument is not kept.
 *
 * @see StepperStateProvider
 * @see StepperData
 */
public final class DefaultStepperStateProvider implements StepperStateProvider {

    public final StepperData state;

    /**
     * The eventHandler argument is accepted but not stored.
     */
    public DefaultStepperStateProvider(StepperData state, EventHandler eventHandler) {
        this.state = state;
    }

    /**
     * Creates the provider with default stepper data and no event handler.
     */
    public DefaultStepperStateProvider() {
        // Uses the same default StepperData arguments as DefaultStepper, so both start from
        // identical data.
        this(new StepperData(), null);
    }

    @Override
    public final StepperData getState() {
        // Returns the instance given at construction, not a copy.
        return this.state;
    }
}
