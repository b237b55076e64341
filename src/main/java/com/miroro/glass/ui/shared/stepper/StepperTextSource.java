/*
 * Produces stepper texts: content descriptions for the title, label and error, and plain strings
 * for quantity, summary and details derived from stepper data.
 */
package com.miroro.glass.ui.shared.stepper;

public interface StepperTextSource {
    StepperViewState.ContentDescriptions buildError(String str);

    StepperViewState.ContentDescriptions buildLabel(String str);

    String buildQuantityText(StepperData stepperData);

    String buildSummary(StepperData stepperData);

    StepperViewState.ContentDescriptions buildTitle(StepperData stepperData, String str);

    String buildDetails(StepperData stepperData);
}
