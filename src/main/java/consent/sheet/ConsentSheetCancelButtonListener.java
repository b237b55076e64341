/*
 * Click listener that, on a tap, fetches the sheet's view model through viewModelDelegate and
 * calls denyConsent on it; it does not dismiss the sheet itself.
 */
package consent.sheet;

import android.view.View;

import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl;

public final class ConsentSheetCancelButtonListener implements View.OnClickListener {

    public final ConsentNeededBottomSheet2Impl sheet;

    public ConsentSheetCancelButtonListener(ConsentNeededBottomSheet2Impl consentNeededBottomSheet2Impl) {
        this.sheet = consentNeededBottomSheet2Impl;
    }

    @Override
    public final void onClick(View view) {
        ConsentNeededBottomSheet2Impl consentNeededBottomSheet2Impl = this.sheet;
        ConsentNeededBottomSheet2Impl.Companion companion = ConsentNeededBottomSheet2Impl.Companion;
        // The delegate is read at click time rather than in the constructor, so it uses whatever
        // view model the delegate yields then.
        consentNeededBottomSheet2Impl.viewModelDelegate.getValue().denyConsent();
    }
}
