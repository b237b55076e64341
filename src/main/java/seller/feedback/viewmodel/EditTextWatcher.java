package seller.feedback.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies each edit of a text field into the feedback view model's state.comments, so the state
 * holds the field's latest text; the other two callbacks do nothing.
 */
public final class EditTextWatcher implements TextWatcher {
    public final SellerFeedbackViewModel viewModel;

    public EditTextWatcher(SellerFeedbackViewModel sellerFeedbackViewModel) {
        this.viewModel = sellerFeedbackViewModel;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // String.valueOf on a null Editable stores the four-character text "null", not a null
        // reference.
        this.viewModel.state.comments = String.valueOf(editable);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
