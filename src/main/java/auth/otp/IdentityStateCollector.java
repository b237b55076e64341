package auth.otp;

import app.analytics.info.AnalyticsInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the step-up code screen's resend button for a trusted session: requests a new step-up code for the phone number.
 * launch makes the coroutine that runs it, so the completion argument is unused.
 */
public final class IdentityStateCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String phoneNumber;
    public final AnalyticsInformation analyticsInformation;
    public final StepUpEnterOtpViewModel viewModel;

    public IdentityStateCollector(String phoneNumber, AnalyticsInformation analyticsInformation, StepUpEnterOtpViewModel viewModel, Continuation<?> completion) {
        this.phoneNumber = phoneNumber;
        this.analyticsInformation = analyticsInformation;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return StepUpOtpKt.resendStepUpOtp(this.viewModel, this.phoneNumber, continuation);
    }
}
