/*
 * Dialog cancel listener that treats a cancelled sheet as a refusal: it fetches the sheet's view
 * model from viewModelDelegate and calls denyConsent, the same call the cancel button listener
 * makes.
 */
package consent.sheet;

import android.content.DialogInterface;

import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl;

public final class ConsentSheetCancelListener implements DialogInterface.OnCancelListener {

    public final ConsentNeededBottomSheet2Impl sheet;

    public ConsentSheetCancelListener(ConsentNeededBottomSheet2Impl consentNeededBottomSheet2Impl) {
        this.sheet = consentNeededBottomSheet2Impl;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ConsentNeededBottomSheet2Impl consentNeededBottomSheet2Impl = this.sheet;
        ConsentNeededBottomSheet2Impl.Companion companion = ConsentNeededBottomSheet2Impl.Companion;
        // Unlike the kind 0 dismiss click path, no dismissSheet call follows here.
        consentNeededBottomSheet2Impl.viewModelDelegate.getValue().denyConsent();
    }
}
