/*
 * Checks a numeric range as the user edits its lower bound: while the min field has focus, the new
 * text is paired with the max field's text and run through the fragment's range test. A passing
 * pair is handed to the fragment to apply with the validator. A failing pair puts errors on both
 * fields of the fragment's range binding and reads a summary aloud to accessibility services. The
 * result is stored in the fragment's shared initialLoad flag, which MinRangeTextWatcher also
 * writes.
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

public final class MaxRangeTextWatcher implements TextWatcher {
    public final TextInputEditText minField;
    public final TextInputEditText maxField;
    public final DorleRelFragment fragment;
    public final DorleRelData.Range range;
    public final Function3 validator;

    public MaxRangeTextWatcher(TextInputEditText minField, TextInputEditText maxField,
                               DorleRelFragment fragment, DorleRelData.Range range, Function3 validator) {
        this.minField = minField;
        this.maxField = maxField;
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
        // The local named maxField holds the min field, and edits are acted on only while it has
        // focus, so changes made while focus is elsewhere are ignored.
        View maxField = this.minField;
        if (maxField.hasFocus()) {
            String minFieldTextString = String.valueOf(this.maxField.getText());
            // An empty max field counts as no upper limit: with the max field blank and "50"
            // typed, the range test receives "50" and "2147483647", the largest int value.
            String localMax = minFieldTextString.length() == 0 ? "2147483647" : minFieldTextString;
            String minValue = String.valueOf(charSequence);
            DorleRelData.Range range = this.range;

            DorleRelFragment fragment = this.fragment;
            fragment.initialLoad = DorleRelFragment.isInRange(fragment, minValue, localMax, range);

            if (fragment.initialLoad) {
                SellerCommonFilterRangeBinding binding = fragment.getExpandableView();
                DorleRelData.Range range2 = this.range;
                DorleRelFragment.applyRange(fragment, minValue, localMax, validator, binding, range2);
            } else {
                SellerCommonFilterRangeBinding binding = fragment.getExpandableView();
                String invalidMessage = StringsHelper.getString(R.string.max_range_text_watcher_invalid_message);
                binding.minField.setError(invalidMessage);
                String string = StringsHelper.getString(R.string.max_range_text_watcher_text);
                binding.maxField.setError(string);
                String invalidLabel = StringsHelper.getString(R.string.max_range_text_watcher_invalid_label);
                // This reads back the error just set on the min field, so the spoken text joins
                // the invalid label, that message and the formatted value with commas.
                CharSequence error = fragment.getExpandableView().minField.getError();
                Editable text = fragment.getExpandableView().minField.getEditText().getText();
                String textStr;
                // A null editable or null text falls back to a fixed string for the value.
                if (text == null || (textStr = text.toString()) == null) {
                    textStr = StringsHelper.getString(R.string.max_range_text_watcher_text_str);
                }
                String format = StringsHelper.getFormatted(R.string.max_range_text_watcher_format, TuplesKt.to("value", textStr));
                maxField.announceForAccessibility(invalidLabel + ", " + error + ", " + format + "$");
            }
        }
    }
}
