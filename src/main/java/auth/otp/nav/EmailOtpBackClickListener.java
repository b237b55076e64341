/*
 * Handles the back tap in the OTP dialog. It first sends a "back" event for the fragment through
 * the platform PageTracker with the no-op config, then calls exitFlow(true) on that same fragment.
 */
package auth.otp.nav;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.auth.ui.pin.otpauth.ZalneNixDialogFragment;

public final class EmailOtpBackClickListener implements View.OnClickListener {

    public final ZalneNixDialogFragment fragment;

    public EmailOtpBackClickListener(ZalneNixDialogFragment t) {
        this.fragment = t;
    }

    @Override
    public void onClick(View v) {
        int arg = ZalneNixDialogFragment.INITIAL_CODE;
        ZalneNixDialogFragment t = this.fragment;
        NoOpConfigLambda analytics = NoOpConfigLambda.INSTANCE;
        ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(t, "back", analytics);
        t.exitFlow(true);
    }
}
