/*
 * Supplies the accessibility texts for a purchase-order line item stepper. buildTitle formats
 * three localized strings, two naming the item and one stating the quantity, and bundles them into
 * a ContentDescriptions. PoLineItemStepper installs an instance as its label factory on attach.
 */
package orderdetails.bindings;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.orders.service.PoLineItem;
import com.miroro.glass.ui.shared.stepper.StepperData;
import com.miroro.glass.ui.shared.stepper.StepperTexts;
import com.miroro.glass.ui.shared.stepper.StepperViewState;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.styledtext.StringsHelper;

public final class PoLineItemStepperLabels extends StepperTexts {
    public final PoLineItem item;

    public PoLineItemStepperLabels(PoLineItem poLineItem) {
        this.item = poLineItem;
    }

    @Override // com.miroro.glass.ui.shared.stepper.StepperTexts
    public final StepperViewState.ContentDescriptions buildTitle(StepperData stepperData, String currentMax) {
        // currentMax fills the "quantity" placeholder; String.valueOf returns it unchanged, or the
        // text "null" when it is null.
        String string3 = StringsHelper.getFormatted(R.string.po_line_item_stepper_labels_string3, TuplesKt.to("quantity", String.valueOf(currentMax)));
        Pair[] pairArr = new Pair[1];
        Pair[] pairArr2 = new Pair[1];
        PoLineItem item = this.item;
        // String.valueOf turns a null item name into the text "null" instead of failing.
        pairArr2[0] = TuplesKt.to("itemName", String.valueOf(item.getItemName()));
        String string = StringsHelper.getFormatted(R.string.po_line_item_stepper_labels_text, pairArr2);
        // The same item name fills both item templates. The result order is text, string2, then
        // the quantity string built first.
        pairArr[0] = TuplesKt.to("itemName", String.valueOf(item.getItemName()));
        String string2 = StringsHelper.getFormatted(R.string.po_line_item_stepper_labels_string2, pairArr);
        return new StepperViewState.ContentDescriptions(string, string2, string3);
    }
}
