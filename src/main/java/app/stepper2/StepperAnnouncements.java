package app.stepper2;

import app.styledtext.StringsHelper;

import com.miroro.glass.ui.shared.stepper.StepperData;
import com.miroro.glass.ui.shared.stepper.StepperTextSource;
import com.miroro.glass.ui.shared.stepper.StepperViewState;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

/**
 * Supplies the accessibility texts for the stepper; the product name is always passed as empty.
 */
public final class StepperAnnouncements implements StepperTextSource {
    @Override
    public final StepperViewState.ContentDescriptions buildTitle(StepperData stepperData, String str) {
        // Both descriptions use the unstyled quantity, and the shown text is passed through as the
        // third value.
        return new StepperViewState.ContentDescriptions(StringsHelper.getFormatted(2131952256, TuplesKt.to("productName", ""), TuplesKt.to("quantity", stepperData.format(false))), StringsHelper.getFormatted(2131952257, TuplesKt.to("productName", ""), TuplesKt.to("quantity", stepperData.format(false))), str);
    }

    @Override
    public final StepperViewState.ContentDescriptions buildLabel(String str) {
        return new StepperViewState.ContentDescriptions(null, null, str);
    }

    @Override
    public final String buildSummary(StepperData stepperData) {
        String formatted = StringsHelper.getFormatted(2131952260, TuplesKt.to("quantity", stepperData.format(false)));
        // The minimum note is added only when the quantity is above the minimum or zero, otherwise
        // it stays empty.
        String formatted2 = (stepperData.isAboveMinimum() || stepperData.isZero()) ? StringsHelper.getFormatted(2131952264, TuplesKt.to("quantity", stepperData.getMinQuantity().toPlainString())) : "";
        // Trimming drops the stray spaces left in the template when a part is empty.
        return StringsKt.trim(StringsHelper.getFormatted(2131952229, TuplesKt.to("announcement", formatted), TuplesKt.to("minAnnouncement", formatted2))).toString();
    }

    @Override
    public final String buildDetails(StepperData stepperData) {
        return "";
    }

    @Override
    public final String buildQuantityText(StepperData stepperData) {
        String formatted = StringsHelper.getFormatted(2131952262, TuplesKt.to("quantity", stepperData.format(false)));
        // The maximum note is added only once the quantity has reached the maximum.
        String formatted2 = stepperData.isAtMax() ? StringsHelper.getFormatted(2131952263, TuplesKt.to("quantity", stepperData.getMaxQuantity().toPlainString())) : "";
        return StringsKt.trim(StringsHelper.getFormatted(2131952230, TuplesKt.to("announcement", formatted), TuplesKt.to("maxQuantityAnnouncement", formatted2))).toString();
    }

    @Override
    public final StepperViewState.ContentDescriptions buildError(String str) {
        String concat;
        // When str is non-null, concat never returns null, so the fallback runs only when str is
        // null.
        if (str == null || (concat = str.concat(", ")) == null) {
            concat = StringsHelper.getFormatted(2131952252, TuplesKt.to("metadata", ", "));
        }
        return new StepperViewState.ContentDescriptions(null, null, concat);
    }
}
