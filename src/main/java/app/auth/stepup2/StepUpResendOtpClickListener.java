package app.auth.stepup2;

import android.view.View;

import auth.otp.StepUpRequestOtpViewModel;

import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment;

import glass.platform.auth.api.ClientContext;

import stepup.SendToExperianFragment;

/**
 * Sends a SendToExperianFragment navigation event through the fragment's view model when clicked
 * (posted to its stateResult, which its stateFlow hands to the fragment's navigate).
 */
public final class StepUpResendOtpClickListener implements View.OnClickListener {

    public final StepUpRequestOtpFragment fragment;

    public final ClientContext clientContext;

    public StepUpResendOtpClickListener(StepUpRequestOtpFragment fragment, ClientContext clientContext) {
        this.fragment = fragment;
        this.clientContext = clientContext;
    }

    @Override
    public final void onClick(View view) {
        // This local is never read.
        StepUpRequestOtpFragment.Companion companion = StepUpRequestOtpFragment.Companion;
        // No session state response goes along; the Experian screen starts from the client context.
        this.fragment.getViewModel().stateResult.setValue(new SendToExperianFragment(this.clientContext, null));
    }
}
