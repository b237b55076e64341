/*
 * Small mutable holder with three public fields: a stepper view, a progress-button supplier and a
 * buy-now contract. Each stays null until assigned.
 */
package app.fulfillment.badge;

import app.buynow.item.BuyNowViewContract;
import app.progressbutton.ProgressButtonCallback;

import kotlin.jvm.functions.Function0;

import stepper.StepperView;

public final class ComponentStateV2 {
    public StepperView badgeMapper;
    public Function0<ProgressButtonCallback<?>> dependencies;
    public BuyNowViewContract emptyStateFactory;
}
