/*
 * Handles the manual barcode submit button: it always records a "search" view event, reads the
 * entered text and checks its length against the limits of the selected entry mode. Accepted text
 * closes the entry screen and is handed to the fragment's onBarcodeEntered callback; rejected text
 * shows the limit error and sends a "minimum characters not met" message event carrying the limits
 * and the fragment's extra analytics attributes.
 */
package app.scanner.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import analytics.pageview.PageTracker;
import app.analytics.events.AnalyticsTracker;
import app.analytics.events.MessageEvent;
import app.analytics5.ScannerPageEnums;
import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;
import viewutil.KeyboardHelper;
import auth.ui.handlers.EmailFormatter;
import obdatro.ManualEntryBarcodeCharLimit;
import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;
import com.miroro.glass.elritia.views.ElriTiaManualBarcodeEntryFragment;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ManualEntrySubmitClickListener implements View.OnClickListener {
	public final ElriTiaManualBarcodeEntryFragment fragment;

	public ManualEntrySubmitClickListener(ElriTiaManualBarcodeEntryFragment elriTiaManualBarcodeEntryFragment) {
		this.fragment = elriTiaManualBarcodeEntryFragment;
	}

	@Override
	public final void onClick(View view) {
		ElriTiaManualBarcodeEntryFragment elriTiaManualBarcodeEntryFragment;
		ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "search", new ManualEntryAnalyticsAction(elriTiaManualBarcodeEntryFragment = this.fragment));
		String barcode = EmailFormatter.format(elriTiaManualBarcodeEntryFragment.getBinding().editManualBarcode);
		ManualEntryBarcodeCharLimit charLimit = ElriTiaManualBarcodeEntryFragment.Companion.getCharLimits(elriTiaManualBarcodeEntryFragment.getBinding().entryRadioGroup.getCheckedButtonId());
		int length = barcode.length();
		int maxChars = charLimit.maxCharLimit;
		int minChars = charLimit.minCharLimit;
		// The accepted range runs from minCharLimit inclusive to maxCharLimit exclusive: with
		// limits 8 and 14, lengths 8 through 13 pass.
		if (length >= minChars && barcode.length() < maxChars) {
			// The keyboard is hidden and the back-stack pop requested before the barcode is passed
			// on.
			KeyboardHelper.hideKeyboard(elriTiaManualBarcodeEntryFragment.getBinding().getRoot());
			FragmentManager parentFragmentManager = elriTiaManualBarcodeEntryFragment.getParentFragmentManager();
			// pops the entry screen off the back stack
			parentFragmentManager.popBackStack();
			elriTiaManualBarcodeEntryFragment.getOnBarcodeEntered().invoke(barcode);
		} else {
			elriTiaManualBarcodeEntryFragment.showCharLimitError(charLimit);
			Pair[] pairs = new Pair[2];
			pairs[0] = TuplesKt.to("minCharLimit", minChars);
			// The decrement turns the exclusive limit into the largest accepted length, so limits
			// 8 and 14 are reported as 8 and 13.
			maxChars--;
			pairs[1] = TuplesKt.to("maxCharLimit", maxChars);
			String message = StringsHelper.getFormatted(R.string.manual_entry_submit_click_message, pairs);
			AnalyticsTracker analyticsTracker = ApiRegistry.getPlatformApi(AnalyticsTracker.class);
			PageEnum page = ScannerPageEnums.typeBarcodePage;
			ContextEnum elriTia = ContextEnum.elriTia;
			// The extra attributes map becomes an array of key-value pairs, and a copy of it is
			// passed as the event's trailing attributes.
			Pair[] attributes = (Pair[]) ((Collection) MapsKt.toList(elriTiaManualBarcodeEntryFragment.getExtraAnalyticsAttributes())).toArray(new Pair[0]);
			Pair[] attributesCopy = Arrays.copyOf(attributes, attributes.length);
			analyticsTracker.track(new MessageEvent(elriTia, page, "minimum characters not met", message, attributesCopy));
		}
	}
}
