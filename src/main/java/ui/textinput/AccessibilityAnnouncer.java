/*
 * Text watcher that has the input layout read its character counter aloud at intervals while the
 * user types. Only afterTextChanged acts. It takes the counter view's content description and
 * announces it when the current text length is a multiple of the step for that length's band.
 */
package ui.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.miroro.glass.ui.shared.textinput.WalmartTextInputLayout;

public final class AccessibilityAnnouncer implements TextWatcher {
    public final WalmartTextInputLayout inputLayout;

    public AccessibilityAnnouncer(WalmartTextInputLayout walmartTextInputLayout) {
        this.inputLayout = walmartTextInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CharSequence charSequence;
        // Nothing is announced unless the layout's character counter is enabled and the edited
        // text is not null.
        if (this.inputLayout.isCounterEnabled()) {
            View counterView = this.inputLayout.counterView;
            if (counterView != null) {
                charSequence = counterView.getContentDescription();
            } else {
                // With no counter view, the announcement text is null.
                charSequence = null;
            }
            if (editable != null) {
                int length = editable.length();
                // Bands: lengths 0 to 159 use thresholds[0], 160 to 220 use thresholds[1], and 221
                // and up use thresholds[2]. Length 0 is a multiple of any nonzero step, so
                // clearing the field also announces.
                if (length < 160 && length % WalmartTextInputLayout.thresholds[0] == 0) {
                    this.inputLayout.announceForAccessibility(charSequence);
                } else if (160 <= length && length < 221) {
                    if (length % WalmartTextInputLayout.thresholds[1] == 0) {
                        this.inputLayout.announceForAccessibility(charSequence);
                    }
                } else if (length > 220 && length % WalmartTextInputLayout.thresholds[2] == 0) {
                    this.inputLayout.announceForAccessibility(charSequence);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
