/*
 * Handles a click on the secondary control of the OTP generate screen by cancelling the flow, but
 * only when the fragment allows going back.
 */
package auth.otp2;

import android.view.View;

import app.auth3.Outcome;

import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment;
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragment;

import kotlin.reflect.KProperty;

public final class OtpGenerateSecondaryClickListener implements View.OnClickListener {
    public final OtpGenerateFragment fragment;

    public OtpGenerateSecondaryClickListener(OtpGenerateFragment otpGenerateFragment) {
        this.fragment = otpGenerateFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = OtpGenerateFragment.PROPERTIES;
        OtpAuthBaseFragment otpAuthBaseFragment = this.fragment;
        // When canGoBack is false the click does nothing. Otherwise a Cancelled outcome tagged
        // signInSecondaryClicked goes to launchAction.
        if (otpAuthBaseFragment.canGoBack()) {
            otpAuthBaseFragment.launchAction(new Outcome.Cancelled("signInSecondaryClicked"));
        }
    }
}
