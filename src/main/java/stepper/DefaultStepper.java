package stepper;

import app.listeners.EventHandler;

import com.miroro.glass.ui.shared.stepper.StepperController;
import com.miroro.glass.ui.shared.stepper.StepperData;
import com.miroro.glass.ui.shared.stepper.StepperTexts;

/**
 * Stepper controller created with default texts and default stepper data.
 *
 * @see StepperController
 * @see DefaultStepperStateProvider
 */
public final class DefaultStepper extends StepperController {
    /**
     * Event handler passed to the state provider; always null here.
     */
    public final EventHandler eventHandler;

    /**
     * Every flag is false and all texts and data are defaults, so each instance starts the same.
     */
    public DefaultStepper() {
        super(false,
            false,
            false,
            new StepperTexts(),
            new StepperData());
        // Always null here, so every provider from createModel receives a null handler.
        this.eventHandler = null;
    }

    /**
     * Creates a DefaultStepperStateProvider for the given data and this stepper's event handler.
     */
    @Override
    public final StepperStateProvider createModel(StepperData data) {
        // A new provider is built on each call; nothing is cached between calls.
        return new DefaultStepperStateProvider(data, this.eventHandler);
    }
}
