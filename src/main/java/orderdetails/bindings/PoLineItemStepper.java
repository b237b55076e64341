package orderdetails.bindings;

import com.miroro.glass.seller.orders.service.PoLineItem;
import com.miroro.glass.ui.shared.stepper.AbstractStepper;
import com.miroro.glass.ui.shared.stepper.StepperController;
import com.miroro.glass.ui.shared.stepper.StepperData;
import com.miroro.glass.ui.shared.stepper.StepperTexts;

import stepper.ConstantStepperStateProvider;

/**
 * Stepper controller for one order line item.
 */
public final class PoLineItemStepper extends StepperController<ConstantStepperStateProvider> {
    public final PoLineItem item;
    public final StepperData stepper;

    public PoLineItemStepper(PoLineItem poLineItem, StepperData stepperData) {
        // Not interactive, no add-more, no picker; the base's default label factory and empty
        // stepper data (the label factory is replaced on attach).
        super(false, false, false, new StepperTexts(), new StepperData());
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
        setStateFactory(new PoLineItemStepperLabels(this.item));
    }
}
