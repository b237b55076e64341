package auth.otp;

import app.analytics.info.AnalyticsInformation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the step-up send-code button where sending is on: requests the step-up code for the phone number.
 * launch makes the coroutine that runs it, so the completion argument is unused.
 */
public final class SendOtpCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String phoneNumber;
    public final AnalyticsInformation analyticsInformation;
    public final StepUpRequestOtpViewModel viewModel;

    public SendOtpCoroutine(String phoneNumber, AnalyticsInformation analyticsInformation, StepUpRequestOtpViewModel viewModel, Continuation<?> completion) {
        this.phoneNumber = phoneNumber;
        this.analyticsInformation = analyticsInformation;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return StepUpOtpKt.requestStepUpOtp(this.viewModel, this.phoneNumber, continuation);
    }
}
