/*
 * Handles a "try another way" tap on the OTP verification screen. It reports a cancelled outcome
 * tagged TRY_ANOTHER_WAY, but only when the fragment says it can go back.
 */
package app.otpverify;

import android.view.View;

import app.auth3.ActionType;
import app.auth3.Outcome;

import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment;
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment;

import kotlin.reflect.KProperty;

public final class TryAnotherWayClickListener implements View.OnClickListener {
    public final OtpVerificationFragment fragment;

    public TryAnotherWayClickListener(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = OtpVerificationFragment.delegatedProperties;
        OtpAuthBaseFragment otpVerificationFragment = this.fragment;
        // When canGoBack is false the tap does nothing. Unlike the close listener, this listener
        // never dismisses the step-up flow itself.
        if (otpVerificationFragment.canGoBack()) {
            otpVerificationFragment.launchAction(new Outcome.Cancelled(ActionType.TRY_ANOTHER_WAY));
        }
    }
}
