/*
 * Mirror of MaxRangeTextWatcher for the upper bound: while the max field has focus, the new text
 * is paired with the min field's text, checked through the fragment's range test, and the result
 * is stored in the fragment's initialLoad flag. A passing pair goes to the fragment's applyRange
 * with the validator. A failing pair sets errors on both fields of the range binding and announces
 * a summary from the focused max field.
 */
package app.seller.filter2;

import app.styledtext.StringsHelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.filter.DorleRelData;
import com.miroro.glass.seller.common.filter.ui.DorleRelFragment;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function3;

import com.miroro.glass.seller.common.databinding.SellerCommonFilterRangeBinding;

public final class MinRangeTextWatcher implements TextWatcher {
    public final TextInputEditText maxField;
    public final TextInputEditText minField;
    public final DorleRelFragment fragment;
    public final DorleRelData.Range range;
    public final Function3 validator;

    public MinRangeTextWatcher(TextInputEditText maxField, TextInputEditText minField,
                               DorleRelFragment fragment, DorleRelData.Range range, Function3 validator) {
        this.maxField = maxField;
        this.minField = minField;
        this.fragment = fragment;
        this.range = range;
        this.validator = validator;
    }

    @Override
    public final void afterTextChanged(Editable editable) { /* no-op */ }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { /* no-op */ }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The local named localMax holds the max field, and only edits made while it has focus are
        // acted on.
        View localMax = this.maxField;
        if (localMax.hasFocus()) {
            String maxFieldTextString = String.valueOf(this.minField.getText());
            // An empty min field counts as a lower bound of "0": with the min field blank and
            // "300" typed, the range test receives "0" and "300".
            String localMin = maxFieldTextString.length() == 0 ? "0" : maxFieldTextString;
            String maxValue = String.valueOf(charSequence);
            DorleRelData.Range range = this.range;

            DorleRelFragment fragment = this.fragment;
            fragment.initialLoad = DorleRelFragment.isInRange(fragment, localMin, maxValue, range);

            if (fragment.initialLoad) {
                SellerCommonFilterRangeBinding binding = fragment.getExpandableView();
                DorleRelData.Range range2 = this.range;
                DorleRelFragment.applyRange(fragment, localMin, maxValue, validator, binding, range2);
            } else {
                SellerCommonFilterRangeBinding binding = fragment.getExpandableView();
                // Both fields get errors from the same message strings that MaxRangeTextWatcher
                // uses, whichever bound was edited.
                String invalidMessage = StringsHelper.getString(R.string.max_range_text_watcher_invalid_message);
                binding.minField.setError(invalidMessage);
                String string = StringsHelper.getString(R.string.max_range_text_watcher_text);
                binding.maxField.setError(string);
                String invalidLabel = StringsHelper.getString(R.string.max_range_text_watcher_invalid_label);
                // This reads back the error just set on the max field, so the announcement joins
                // the invalid label, that message and the formatted current max text with commas.
                CharSequence error = fragment.getExpandableView().maxField.getError();
                Editable text = fragment.getExpandableView().maxField.getEditText().getText();
                String textStr;
                if (text == null || (textStr = text.toString()) == null) {
                    textStr = StringsHelper.getString(R.string.min_range_text_watcher_text_str);
                }
                String format = StringsHelper.getFormatted(R.string.min_range_text_watcher_format, TuplesKt.to("value", textStr));
                localMax.announceForAccessibility(invalidLabel + ", " + error + ", " + format + "$");
            }
        }
    }
}
