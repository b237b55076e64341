package com.miroro.glass.ui.shared.stepper;

import app.styledtext.StringsHelper;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

/**
 * Builds accessibility texts for the stepper from string resources, filling the "quantity"
 * placeholder.
 */
public class StepperTexts implements StepperTextSource {
    @Override
    public StepperViewState.ContentDescriptions buildTitle(StepperData stepperData, String str) {
        return new StepperViewState.ContentDescriptions(StringsHelper.getString(2131955397), StringsHelper.getString(2131955398), str);
    }

    @Override
    public final StepperViewState.ContentDescriptions buildLabel(String str) {
        return new StepperViewState.ContentDescriptions(null, null, str);
    }

    @Override
    public final String buildQuantityText(StepperData stepperData) {
        StringBuilder sb = new StringBuilder();
        // The quantity is formatted with format(false), and a space is always appended before the
        // optional suffix.
        sb.append(StringsHelper.getFormatted(2131955401, TuplesKt.to("quantity", stepperData.format(false))));
        sb.append(' ');
        // When at max, a max-quantity note follows; otherwise an empty suffix leaves a trailing
        // space that trim removes.
        sb.append(stepperData.isAtMax() ? StringsHelper.getFormatted(2131955402, TuplesKt.to("quantity", stepperData.getMaxQuantity().toPlainString())) : "");
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    @Override
    public final String buildSummary(StepperData stepperData) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringsHelper.getFormatted(2131955400, TuplesKt.to("quantity", stepperData.format(false))));
        sb.append(' ');
        // The minimum note is added when above minimum or at zero, not only at the minimum itself.
        sb.append((stepperData.isAboveMinimum() || stepperData.isZero()) ? StringsHelper.getFormatted(2131955403, TuplesKt.to("quantity", stepperData.getMinQuantity().toPlainString())) : "");
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    @Override
    public final String buildDetails(StepperData stepperData) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringsHelper.getFormatted(2131955404, TuplesKt.to("quantity", stepperData.format(false))));
        sb.append(' ');
        // The max note takes precedence: the minimum note is used only when not at max and the
        // minimum condition or zero holds.
        sb.append(stepperData.isAtMax() ? StringsHelper.getFormatted(2131955402, TuplesKt.to("quantity", stepperData.getMaxQuantity().toPlainString())) : (stepperData.isAboveMinimum() || stepperData.isZero()) ? StringsHelper.getFormatted(2131955403, TuplesKt.to("quantity", stepperData.getMinQuantity().toPlainString())) : "");
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    @Override
    public final StepperViewState.ContentDescriptions buildError(String str) {
        String description = str;
        // A null error text falls back to the same resource used as the second title description.
        if (description == null) {
            description = StringsHelper.getString(2131955398);
        }
        return new StepperViewState.ContentDescriptions(null, null, description);
    }
}
