/*
 * Drives a quantity stepper view from an immutable StepperData state held in a model wrapper.
 * Every change goes through updateModel, which records whether the user caused it, swaps in a new
 * model built by modelFactory, renders, and fires the stepper's quantity-change delegate only when
 * the value moved. render picks an icon, a disabled call-to-action or a visible state with enabled
 * arrows and posts it to the view along with the user-change flag. refresh and reset apply a
 * decrement and an increment as user changes and then set accessibility descriptions, while
 * onAttach and restoreState rebuild the model as non-user changes.
 */
package app.stepper2;

import com.miroro.android.seller.R;
import forgotpassword.NavigationBuilderAction;

import app.styledtext.StringsHelper;

import android.os.Bundle;
import android.view.View;

import com.miroro.glass.ui.shared.stepper.AbstractStepper;
import com.miroro.glass.ui.shared.stepper.StepperData;
import com.miroro.glass.ui.shared.stepper.StepperTextSource;
import com.miroro.glass.ui.shared.stepper.StepperViewState;

import stepper.StepperStateProvider;
import stepper.QuantitySource;
import stepper.StepperView;

import com.miroro.glass.ui.shared.stepper.Stepper;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import controller.BaseController;

import logging.Logger2;
import logging.LogTagged;
import logging.Logger3;

import numeric.DecimalUtils;

public final class DefaultStepperController<M extends StepperStateProvider> extends BaseController<AbstractStepper, StepperStateProvider> implements StepperView, LogTagged {
    /**
     * Controller-side gates that render combines with the model's own limits; both start true.
     */
    public boolean canDecrement;
    public boolean canIncrement;
    public final StepperTextSource announcer;
    public final boolean editable;
    /**
     * Set by updateModel before it renders, so render and the posted RenderAction know whether the
     * current state came from a user action.
     */
    public boolean isUserChange;
    public final Logger2 logger = new Logger2("DefaultStepperController");
    /**
     * Only ever reassigned, by the constructor and updateModel, and always to a value built by
     * modelFactory.
     */
    public M model;
    /**
     * Turns a StepperData into the M model; invoked once for the initial state and again on every
     * updateModel.
     */
    public final NavigationBuilderAction modelFactory;
    public final StepperCallback selectionCallback;

    public DefaultStepperController() {
        super("DefaultStepperController");
        StepperAnnouncements announcements = new StepperAnnouncements();
        StepperData initialData = new StepperData();
        this.editable = false;
        this.announcer = announcements;
        this.modelFactory = new NavigationBuilderAction(this, 1);
        // The initial model wraps a default StepperData, so render and getSavedState have a state
        // before any attach.
        this.model = (M) this.modelFactory.invoke(initialData);
        this.selectionCallback = new StepperCallback();
        this.canIncrement = true;
        this.canDecrement = true;
    }

    @Override
    public final void onAttach(AbstractStepper view) {
        release();
        // Blank min, max and call-to-action labels are replaced with string resources, then the
        // copied state is applied as a non-user change, which renders it. Example: a state whose
        // min label is blank ends up with default_stepper_controller_text as its min label.
        if (viewRef.get() != null) {
            StepperData stepperData = this.model.getState();
            String minLabel = this.model.getState().getMinLabel();
            if (StringsKt.isBlank(minLabel)) {
                minLabel = StringsHelper.getString(R.string.default_stepper_controller_text);
            }
            String maxLabel = this.model.getState().getMaxLabel();
            if (StringsKt.isBlank(maxLabel)) {
                maxLabel = StringsHelper.getString(R.string.default_stepper_controller_str2);
            }
            String ctaLabel = this.model.getState().getCtaLabel();
            if (StringsKt.isBlank(ctaLabel)) {
                ctaLabel = StringsHelper.getString(R.string.default_stepper_controller_str3);
            }
            updateModel(false, stepperData.copy(stepperData.getId(), stepperData.getQuantity(), stepperData.getStep(), stepperData.getMinQuantity(), stepperData.getMaxQuantity(), stepperData.getUnitLabel(), ctaLabel, minLabel, maxLabel, stepperData.getFormatter(), stepperData.getAllowsDecrementAtMin()));
        }
    }

    @Override
    public final void onDetach(AbstractStepper view) {
    }

    @Override
    public final void render() {
        // Captured once so every branch and the RenderAction see the same flag.
        boolean z = this.isUserChange;
        Stepper findStepper = findStepper();
        if (findStepper != null) {
            StepperTextSource textSource = this.announcer;
            StepperViewState viewState;
            // Branch order matters: the editable check wins over the call-to-action, which wins
            // over the normal display. The icon branch applies only when editable and the quantity
            // is zero or the change did not come from the user.
            if (this.editable && (this.model.getState().isZero() || !z)) {
                String quantityText = this.model.getState().formatQuantityOrNull();
                findStepper.getContext();
                StepperViewState.ContentDescriptions descriptions = textSource.buildError(quantityText);
                viewState = new StepperViewState.IconState(quantityText, descriptions, false);
            } else if (this.model.getState().getCtaLabel().length() > 0 && this.model.getState().isZero()) {
                String ctaLabel = this.model.getState().getCtaLabel();
                findStepper.getContext();
                StepperViewState.ContentDescriptions descriptions = textSource.buildLabel(ctaLabel);
                viewState = new StepperViewState.DisabledState(ctaLabel, descriptions, false);
            } else {
                String text = this.model.getState().format(true);
                // Decrement is enabled when the controller allows it and either the quantity is
                // neither above minimum nor zero, or the model says it can decrement. Example: a
                // zero quantity makes aboveMinimumOrZero true, so the arrow follows
                // state.canDecrement().
                boolean aboveMinimumOrZero = this.model.getState().isAboveMinimum() || this.model.getState().isZero();
                boolean decrementEnabled = this.canDecrement && (!aboveMinimumOrZero || this.model.getState().canDecrement());
                // Increment is blocked once the model reports its maximum, whatever canIncrement
                // says.
                boolean incrementEnabled = this.canIncrement && !this.model.getState().isAtMax();
                findStepper.getContext();
                StepperViewState.ContentDescriptions descriptions = textSource.buildTitle(this.model.getState(), text);
                viewState = new StepperViewState.VisibleState(text, decrementEnabled, incrementEnabled, true, descriptions, false);
            }
            Logger3.log(this.logger.tag, "Model: " + this.model.getState() + "\nState: " + viewState);
            // The view is changed only through runOnView by RenderAction, which also receives the
            // user-change flag.
            runOnView(new RenderAction(findStepper, viewState, z));
        }
    }

    /**
     * Returns null when no view is attached or it is not a Stepper, so callers skip view work
     * instead of failing the cast.
     */
    public final Stepper findStepper() {
        View view = viewRef.get();
        if (!(view instanceof Stepper)) {
            view = null;
        }
        return (Stepper) view;
    }

    /**
     * Only logs the chosen quantity with the STEPPER source, and only when a selection callback
     * exists.
     */
    public final void notifyQuantitySelected(BigDecimal bigDecimal) {
        StepperCallback callback = this.selectionCallback;
        if (callback != null) {
            Logger3.log("DefaultStepperController", "onQuantitySelected(" + bigDecimal.toPlainString() + ", " + QuantitySource.STEPPER + ")");
        }
    }

    /**
     * The old quantity is read before the model is swapped so the comparison and the returned pair
     * hold before and after values. Example: 2 going to 3 renders, calls the delegate with (2, 3,
     * id) and returns (2, 3); 2 staying 2 still renders but fires no delegate.
     */
    public final Pair<BigDecimal, BigDecimal> updateModel(boolean z, StepperData stepperData) {
        // Must be set before render, which reads it.
        this.isUserChange = z;
        BigDecimal bigDecimal = this.model.getState().getQuantity();
        M t = (M) this.modelFactory.invoke(stepperData);
        this.model = t;
        render();
        if (!DecimalUtils.isSameValue(bigDecimal, this.model.getState().getQuantity())) {
            Logger2 logTag = this.logger;
            Logger3.log(logTag.tag, "updateModel(): Quantity changed: " + bigDecimal + " -> " + this.model.getState().getQuantity());
            Stepper findStepper = findStepper();
            if (findStepper != null) {
                Function3 onQuantityChangeCallbackDelegate = findStepper.getOnQuantityChangeCallbackDelegate();
                if (onQuantityChangeCallbackDelegate != null) {
                    onQuantityChangeCallbackDelegate.invoke(bigDecimal, this.model.getState().getQuantity(), this.model.getState().getId());
                }
            }
        }
        return new Pair<>(bigDecimal, this.model.getState().getQuantity());
    }

    /**
     * Saves the current StepperData as a Bundle that restoreState reads back.
     */
    @Override
    public final Bundle getSavedState() {
        return this.model.getState().toBundle();
    }

    @Override
    public final void refresh() {
        // Applies the model's decrement as a user change, reports the new quantity, then sets the
        // summary description, which can include the minimum announcement.
        Pair<BigDecimal, BigDecimal> updateModel = updateModel(true, this.model.getState().decrement());
        BigDecimal component1 = updateModel.getFirst();
        BigDecimal component2 = updateModel.getSecond();
        QuantitySource componentType = QuantitySource.STEPPER;
        notifyQuantitySelected(component2);
        Stepper findStepper = findStepper();
        if (findStepper != null) {
            findStepper.getContext();
            StepperData stepperData = this.model.getState();
            findStepper.setContentDescriptions(this.announcer.buildSummary(stepperData));
        }
        updateModel.getFirst();
        updateModel.getSecond();
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final void setConfig(StepperViewState viewState) {
        // Only with a view attached: an icon state without a display value, or any disabled state,
        // triggers reset, which steps the quantity up.
        if (viewRef.get() != null) {
            if (((viewState instanceof StepperViewState.IconState) && viewState.getDisplayValue() == null) || (viewState instanceof StepperViewState.DisabledState)) {
                reset();
            }
        }
    }

    @Override
    public final void reset() {
        // Applies the model's increment as a user change; the description from buildQuantityText
        // mentions the maximum when the new state is at it.
        Pair<BigDecimal, BigDecimal> updateModel = updateModel(true, this.model.getState().increment());
        BigDecimal component1 = updateModel.getFirst();
        BigDecimal component2 = updateModel.getSecond();
        QuantitySource componentType = QuantitySource.STEPPER;
        notifyQuantitySelected(component2);
        Stepper findStepper = findStepper();
        if (findStepper != null) {
            findStepper.getContext();
            StepperData stepperData = this.model.getState();
            findStepper.setContentDescriptions(this.announcer.buildQuantityText(stepperData));
        }
        updateModel.getFirst();
        updateModel.getSecond();
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // A null bundle leaves the model as is; otherwise the saved state is restored as a
        // non-user change.
        if (bundle != null) {
            BigDecimal defaultQuantity = StepperData.Companion.getDEFAULT_QUANTITY();
            updateModel(false, StepperData.BundleFactory.INSTANCE.fromBundle(bundle));
        }
    }
}
