/*
 * Switches the manual entry fragment between barcode and receipt modes when a toggle button
 * becomes checked; uncheck events do nothing.
 */
package app.scanner.ui;

import com.google.android.material.button.MaterialButtonToggleGroup;
import obdatro.InputMode;
import com.miroro.glass.elritia.views.ElriTiaManualBarcodeEntryFragment;

public final class ManualEntryToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
	public final ElriTiaManualBarcodeEntryFragment fragment;

	public ManualEntryToggleListener(ElriTiaManualBarcodeEntryFragment elriTiaManualBarcodeEntryFragment) {
		this.fragment = elriTiaManualBarcodeEntryFragment;
	}

	@Override
	public final void onButtonChecked(MaterialButtonToggleGroup group, int i, boolean z) {
		if (z) {
			// The checked button id is used directly as an index into InputMode.values(), so ids
			// must lie within that range; ordinal 0 picks barcode mode, 1 picks receipt mode, and
			// any other is ignored.
			int ordinal = InputMode.values()[i].ordinal();
			ElriTiaManualBarcodeEntryFragment elriTiaManualBarcodeEntryFragment = this.fragment;
			if (ordinal != 0) {
				if (ordinal == 1) {
					elriTiaManualBarcodeEntryFragment.showReceiptEntryMode();
				}
			} else {
				elriTiaManualBarcodeEntryFragment.showBarcodeEntryMode();
			}
		}
	}
}
