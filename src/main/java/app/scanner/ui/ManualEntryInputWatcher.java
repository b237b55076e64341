/*
 * Warns about over-long manual entries as the user types: on each change it looks up the character
 * limits for the currently checked entry-mode button and shows the fragment's limit error once the
 * text reaches the maximum.
 */
package app.scanner.ui;

import android.text.Editable;
import android.text.TextWatcher;

import obdatro.ManualEntryBarcodeCharLimit;
import com.miroro.glass.elritia.views.ElriTiaManualBarcodeEntryFragment;

public final class ManualEntryInputWatcher implements TextWatcher {
	public final ElriTiaManualBarcodeEntryFragment fragment;

	public ManualEntryInputWatcher(ElriTiaManualBarcodeEntryFragment elriTiaManualBarcodeEntryFragment) {
		this.fragment = elriTiaManualBarcodeEntryFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		ElriTiaManualBarcodeEntryFragment elriTiaManualBarcodeEntryFragment = this.fragment;
		ManualEntryBarcodeCharLimit charLimit = ElriTiaManualBarcodeEntryFragment.Companion.getCharLimits(elriTiaManualBarcodeEntryFragment.getBinding().entryRadioGroup.getCheckedButtonId());
		// A null sequence counts as length 0. With maxCharLimit 14, typing the 14th character
		// triggers the error, matching the submit listener, which accepts only lengths below the
		// maximum.
		if ((charSequence != null ? charSequence.length() : 0) >= charLimit.maxCharLimit) {
			elriTiaManualBarcodeEntryFragment.showCharLimitError(charLimit);
		}
	}
}
