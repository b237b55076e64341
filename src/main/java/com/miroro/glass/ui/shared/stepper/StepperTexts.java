/*
 * Builds the stepper's accessible texts from string resources and the stepper data. Each
 * plain-string builder appends a formatted quantity, a space and an optional note, then trims, so
 * an empty note leaves no trailing space. The content-description builders fill only the third
 * slot from the given text, except buildTitle, which also fills the first two from resources.
 */
package com.miroro.glass.ui.shared.stepper;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public class StepperTexts implements StepperTextSource {
    @Override
    public StepperViewState.ContentDescriptions buildTitle(StepperData stepperData, String str) {
        // stepperData is not used here; this is the one builder the non-final class leaves
        // overridable.
        return new StepperViewState.ContentDescriptions(StringsHelper.getString(R.string.stepper_texts_text), StringsHelper.getString(R.string.stepper_texts_description), str);
    }

    @Override
    public final StepperViewState.ContentDescriptions buildLabel(String str) {
        return new StepperViewState.ContentDescriptions(null, null, str);
    }

    @Override
    public final String buildQuantityText(StepperData stepperData) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringsHelper.getFormatted(R.string.stepper_texts_text_3, TuplesKt.to("quantity", stepperData.format(false))));
        sb.append(' ');
        // The note formatted with the maximum quantity appears only when the data is at its
        // maximum.
        sb.append(stepperData.isAtMax() ? StringsHelper.getFormatted(R.string.stepper_texts_text_4, TuplesKt.to("quantity", stepperData.getMaxQuantity().toPlainString())) : "");
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    @Override
    public final String buildSummary(StepperData stepperData) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringsHelper.getFormatted(R.string.stepper_texts_text_2, TuplesKt.to("quantity", stepperData.format(false))));
        sb.append(' ');
        // The note formatted with the minimum quantity appears when the data is above its minimum
        // or zero.
        sb.append((stepperData.isAboveMinimum() || stepperData.isZero()) ? StringsHelper.getFormatted(R.string.stepper_texts_text_5, TuplesKt.to("quantity", stepperData.getMinQuantity().toPlainString())) : "");
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    @Override
    public final String buildDetails(StepperData stepperData) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringsHelper.getFormatted(R.string.stepper_texts_text_6, TuplesKt.to("quantity", stepperData.format(false))));
        sb.append(' ');
        // The max note takes precedence: the minimum note is used only when not at max and the
        // minimum condition or zero holds.
        sb.append(stepperData.isAtMax() ? StringsHelper.getFormatted(R.string.stepper_texts_text_4, TuplesKt.to("quantity", stepperData.getMaxQuantity().toPlainString())) : (stepperData.isAboveMinimum() || stepperData.isZero()) ? StringsHelper.getFormatted(R.string.stepper_texts_text_5, TuplesKt.to("quantity", stepperData.getMinQuantity().toPlainString())) : "");
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    @Override
    public final StepperViewState.ContentDescriptions buildError(String str) {
        String description = str;
        // A null text falls back to the same description resource that buildTitle puts in its
        // second slot.
        if (description == null) {
            description = StringsHelper.getString(R.string.stepper_texts_description);
        }
        return new StepperViewState.ContentDescriptions(null, null, description);
    }
}
