/*
 * TextWatcher that forwards each finished edit of a field, as a String, to the
 * DraneToPartnerFragment's onQueryChanged callback. The before and during hooks do nothing.
 */
package app.seller.partnersearch;

import android.text.Editable;
import android.text.TextWatcher;

import com.miroro.glass.seller.auth.ui.partnersearch.DraneToPartnerFragment;

public final class PartnerSearchTextWatcher implements TextWatcher {
    public final DraneToPartnerFragment fragment;

    public PartnerSearchTextWatcher(DraneToPartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The callback is fetched from the fragment on every change, and String.valueOf turns a
        // null Editable into the text "null".
        fragment.getOnQueryChanged().invoke(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
