/*
 * Keeps the carrier search screen in step with its query field. onTextChanged switches between the
 * default header and content and the clear button. afterTextChanged, which TextWatcher calls
 * afterwards, sets the clear button again from the final text and passes that text to the
 * fragment's query callback.
 */
package norrimex;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment;

public final
class SearchTextWatcher implements TextWatcher {
        public final SellerOrderDravaTixFragment fragment;

        public SearchTextWatcher(SellerOrderDravaTixFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // The cursor is left where the edit put it.
            String newTxt = String.valueOf(s);
            // The nested conditional gives the sign of the length, and a positive sign yields
            // VISIBLE (0), anything else GONE (8): for "ab" the sign is 1 so the button shows, and
            // for "" it is 0 so the button hides.
            this.fragment.getBinding().clearSearchButton.setVisibility((newTxt.length() > 0 ? 1 : (newTxt.length() == 0 ? 0 : -1)) > 0 ? 0 : 8);
            // Every change, including clearing the field to empty, reaches the query callback with
            // the current text.
            this.fragment.getOnSearchQueryChanged().invoke(newTxt);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int n, int m, int o) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int n, int m, int o) {
            // Empty query: show the default content and reset the search
            if (s != null &&
                    (s.length() == 0)) {
                // A null s falls through to the else branch, which treats it as a non-empty query.
                this.fragment.getBinding().clearSearchButton.setVisibility(View.GONE);
                this.fragment.getBinding().defaultHeader.setVisibility(View.VISIBLE);
                this.fragment.getBinding().defaultContent.setVisibility(View.VISIBLE);
                // Only this branch resets the view model's search; for a non-empty query this
                // method only changes visibility, and the text travels through the callback in
                // afterTextChanged.
                this.fragment.getCarrierViewModel().clearSearch();
            } else {
                this.fragment.getBinding().clearSearchButton.setVisibility(View.VISIBLE);
                this.fragment.getBinding().defaultHeader.setVisibility(View.GONE);
                this.fragment.getBinding().defaultContent.setVisibility(View.GONE);
            }
        }
    }
