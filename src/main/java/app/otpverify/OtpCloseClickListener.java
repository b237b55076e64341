/*
 * Handles a close tap on the OTP verification screen. It reports a cancelled outcome tagged CLOSE
 * to the fragment, then dismisses the step-up flow.
 */
package app.otpverify;

import android.view.View;

import app.auth3.ActionType;
import app.auth3.Outcome;

import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment;
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment;

import kotlin.reflect.KProperty;

public final class OtpCloseClickListener implements View.OnClickListener {
    public final OtpVerificationFragment fragment;

    public OtpCloseClickListener(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = OtpVerificationFragment.delegatedProperties;
        OtpAuthBaseFragment otpVerificationFragment = this.fragment;
        // Throws a NullPointerException here if the fragment is null, before any action is
        // launched.
        otpVerificationFragment.getClass();
        otpVerificationFragment.launchAction(new Outcome.Cancelled(ActionType.CLOSE));
        // Runs after launchAction, so the CLOSE outcome is reported before the screen is
        // dismissed.
        otpVerificationFragment.dismissStepUp();
    }
}
