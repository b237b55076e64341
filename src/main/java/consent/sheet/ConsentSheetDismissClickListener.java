/*
 * Click listener shared by two screens and switched on kind. For 0 it casts the held fragment to
 * the consent sheet, records a refusal with denyConsent and then closes the sheet. For any other
 * value it casts to the OTP entry fragment and starts a VerificationPageTracker in that fragment's
 * scope. The fragment must be of the class its kind expects, or the cast throws ClassCastException
 * when clicked.
 */
package consent.sheet;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

import app.auth.otp2.VerificationPageTracker;

import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl;

import kotlin.reflect.KProperty;

public final class ConsentSheetDismissClickListener implements View.OnClickListener {

    // 0 handles the consent sheet, any other value the OTP entry screen.
    public final int kind;
    public final Fragment fragment;

    public ConsentSheetDismissClickListener(Fragment fragment, int kind) {
        // Nothing checks that kind and fragment match until onClick runs the cast.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The view model is told first, then the sheet is closed through dismissSheet().
                ConsentNeededBottomSheet2Impl consentNeededBottomSheet2Impl = (ConsentNeededBottomSheet2Impl) fragment;
                ConsentNeededBottomSheet2Impl.Companion companion = ConsentNeededBottomSheet2Impl.Companion;
                consentNeededBottomSheet2Impl.viewModelDelegate.getValue().denyConsent();
                consentNeededBottomSheet2Impl.dismissSheet();
                break;
            default:
                KProperty<Object>[] properties = EnterOtpCodeFragment.propertyDelegates;
                EnterOtpCodeFragment enterOtpCodeFragment = (EnterOtpCodeFragment) fragment;
                // launchIn ties the tracker's work to the fragment's scope, so the click returns
                // at once.
                new VerificationPageTracker(enterOtpCodeFragment).launchIn(enterOtpCodeFragment.getScope());
                break;
        }
    }
}
