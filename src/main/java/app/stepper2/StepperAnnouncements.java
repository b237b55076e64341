/*
 * Builds the stepper's accessibility text from named string templates, inserting quantities
 * formatted with format(false) and an empty product name where a template takes one.
 */
package app.stepper2;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.ui.shared.stepper.StepperData;
import com.miroro.glass.ui.shared.stepper.StepperTextSource;
import com.miroro.glass.ui.shared.stepper.StepperViewState;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class StepperAnnouncements implements StepperTextSource {
    @Override
    public final StepperViewState.ContentDescriptions buildTitle(StepperData stepperData, String str) {
        // Two templated descriptions, plus the visible text passed in as the third value.
        return new StepperViewState.ContentDescriptions(StringsHelper.getFormatted(R.string.stepper_announcements_text_3, TuplesKt.to("productName", ""), TuplesKt.to("quantity", stepperData.format(false))), StringsHelper.getFormatted(R.string.stepper_announcements_text_4, TuplesKt.to("productName", ""), TuplesKt.to("quantity", stepperData.format(false))), str);
    }

    @Override
    public final StepperViewState.ContentDescriptions buildLabel(String str) {
        return new StepperViewState.ContentDescriptions(null, null, str);
    }

    @Override
    public final String buildSummary(StepperData stepperData) {
        // The minimum part is added only when the quantity is above minimum or zero; trimming the
        // combined template removes the gap left when that part is empty.
        String formatted = StringsHelper.getFormatted(R.string.stepper_announcements_text_5, TuplesKt.to("quantity", stepperData.format(false)));
        String formatted2 = (stepperData.isAboveMinimum() || stepperData.isZero()) ? StringsHelper.getFormatted(R.string.stepper_announcements_formatted2_2, TuplesKt.to("quantity", stepperData.getMinQuantity().toPlainString())) : "";
        return StringsKt.trim(StringsHelper.getFormatted(R.string.stepper_announcements_text, TuplesKt.to("announcement", formatted), TuplesKt.to("minAnnouncement", formatted2))).toString();
    }

    @Override
    public final String buildDetails(StepperData stepperData) {
        return "";
    }

    @Override
    public final String buildQuantityText(StepperData stepperData) {
        String formatted = StringsHelper.getFormatted(R.string.stepper_announcements_text_6, TuplesKt.to("quantity", stepperData.format(false)));
        // Likewise, the maximum part is added only when the state is at its maximum.
        String formatted2 = stepperData.isAtMax() ? StringsHelper.getFormatted(R.string.stepper_announcements_formatted2, TuplesKt.to("quantity", stepperData.getMaxQuantity().toPlainString())) : "";
        return StringsKt.trim(StringsHelper.getFormatted(R.string.stepper_announcements_text_2, TuplesKt.to("announcement", formatted), TuplesKt.to("maxQuantityAnnouncement", formatted2))).toString();
    }

    @Override
    public final StepperViewState.ContentDescriptions buildError(String str) {
        String concat;
        // concat never returns null, so the fallback template runs only for a null input;
        // otherwise the result is the given text followed by a comma and a space.
        if (str == null || (concat = str.concat(", ")) == null) {
            concat = StringsHelper.getFormatted(R.string.stepper_announcements_concat, TuplesKt.to("metadata", ", "));
        }
        return new StepperViewState.ContentDescriptions(null, null, concat);
    }
}
