package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaShippingLabelScanResultBottomSheetFragment;

public final class ShippingLabelResultClickListener implements View.OnClickListener {
	public final ElriTiaShippingLabelScanResultBottomSheetFragment fragment;

	public ShippingLabelResultClickListener(ElriTiaShippingLabelScanResultBottomSheetFragment elriTiaShippingLabelScanResultBottomSheetFragment) {
		this.fragment = elriTiaShippingLabelScanResultBottomSheetFragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.dismiss();
	}
}
