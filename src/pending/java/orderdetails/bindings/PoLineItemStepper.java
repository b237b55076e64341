package orderdetails.bindings;

import com.miroro.glass.seller.orders.service.PoLineItem;
import com.miroro.glass.ui.shared.stepper.AbstractStepper;
import com.miroro.glass.ui.shared.stepper.StepperController;
import com.miroro.glass.ui.shared.stepper.StepperData;

import stepper.ConstantStepperStateProvider;

/**
 * Stepper controller for one order line item.
 */
public final class PoLineItemStepper extends StepperController<ConstantStepperStateProvider> {
    public final PoLineItem item;
    public final StepperData stepper;

    public PoLineItemStepper(PoLineItem poLineItem, StepperData stepperData) {
        // The constant 59 is passed to the base constructor unchanged.
        super(false, false, false, 59);
        this.item = poLineItem;
        this.stepper = stepperData;
    }

    @Override // com.miroro.glass.ui.shared.stepper.StepperController
    public final void onAttach(AbstractStepper abstractStepper) {
        super.onAttach(abstractStepper);
        // The model is updated only when a stepper is actually attached.
        if (this.viewRef.get() != null) {
            updateModel(false, this.stepper);
        }
        // The label factory is replaced on every bind.
        this.stateFactory = new PoLineItemStepperLabels(this.item);
    }
}
