/*
 * Shows or clears a length error on the survey's feedback box after every edit. Once the text
 * reaches the configured maximum, it sets a formatted error message with the limit filled in as
 * maxCharCount; below the limit it clears the error. The before-change and on-change callbacks do
 * nothing.
 */
package app.feedback;

import app.styledtext.StringsHelper;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.miroro.android.seller.R;
import com.miroro.glass.seller.feedback.ui.feedback.view.SellerFeedbackSurveyLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class MaxLengthTextWatcher implements TextWatcher {
    public final SellerFeedbackSurveyLayout layout;
    public final int maxLength;

    public MaxLengthTextWatcher(int i, SellerFeedbackSurveyLayout sellerFeedbackSurveyLayout) {
        this.maxLength = i;
        this.layout = sellerFeedbackSurveyLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Pair[] pairArr;
        // A null Editable leaves the current error state unchanged.
        if (editable != null) {
            String string = editable.toString();
            if (string == null) {
                return;
            }
            int length = string.length();
            int i = this.maxLength;
            SellerFeedbackSurveyLayout sellerFeedbackSurveyLayout = this.layout;
            // The check is inclusive: with maxLength 500, a 500-character text already shows the
            // error, while 499 characters clear it.
            if (length >= i) {
                TextInputLayout textInputLayout = sellerFeedbackSurveyLayout.getBinding().feedbackBox;
                pairArr = new Pair[]{TuplesKt.to("maxCharCount", String.valueOf(i))};
                textInputLayout.setError(StringsHelper.getFormatted(R.string.max_length_text_watcher_error, pairArr));
                return;
            }
            TextInputLayout textInputLayout2 = sellerFeedbackSurveyLayout.getBinding().feedbackBox;
            textInputLayout2.setError(null);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
