/*
 * Dismisses the scan-result bottom sheet fragment it holds whenever the view it is attached to is
 * clicked, ignoring which view that was.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaFreeoskScanResultBottomSheetFragment;

public final class FreeoskResultClickListener implements View.OnClickListener {
	public final ElriTiaFreeoskScanResultBottomSheetFragment fragment;

	public FreeoskResultClickListener(ElriTiaFreeoskScanResultBottomSheetFragment elriTiaFreeoskScanResultBottomSheetFragment) {
		this.fragment = elriTiaFreeoskScanResultBottomSheetFragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.dismiss();
	}
}
