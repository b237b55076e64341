/*
 * On a cancel click, records a "cancel" fragment event for the no-handlers bottom sheet through
 * PageTracker and then dismisses the sheet.
 */
package app.scanner.ui;

import android.view.View;

import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;
import com.miroro.glass.elritia.views.ElriTiaNoHandlersFoundBottomSheetFragment;

public final class NoHandlersCancelClickListener implements View.OnClickListener {
	public final ElriTiaNoHandlersFoundBottomSheetFragment fragment;

	public NoHandlersCancelClickListener(ElriTiaNoHandlersFoundBottomSheetFragment elriTiaNoHandlersFoundBottomSheetFragment) {
		this.fragment = elriTiaNoHandlersFoundBottomSheetFragment;
	}

	@Override
	public final void onClick(View view) {
		ElriTiaNoHandlersFoundBottomSheetFragment.Companion companion = ElriTiaNoHandlersFoundBottomSheetFragment.Companion;
		ElriTiaNoHandlersFoundBottomSheetFragment elriTiaNoHandlersFoundBottomSheetFragment = this.fragment;
		// Tracking runs before dismiss, the reverse of the try-again listener, so the event is
		// reported while the fragment is still showing.
		ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(elriTiaNoHandlersFoundBottomSheetFragment, "cancel", new NoHandlersFoundSheetAction(elriTiaNoHandlersFoundBottomSheetFragment));
		elriTiaNoHandlersFoundBottomSheetFragment.dismiss();
	}
}
