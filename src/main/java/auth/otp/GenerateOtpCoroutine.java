package auth.otp;

import com.miroro.glass.auth.service.wire.GenerateOtpRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the step-up send-code button: requests the step-up code for the request's phone.
 * launch makes the coroutine that runs it, so the completion argument is unused.
 */
public final class GenerateOtpCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GenerateOtpRequest request;
    public final StepUpRequestOtpViewModel viewModel;

    public GenerateOtpCoroutine(GenerateOtpRequest request, StepUpRequestOtpViewModel viewModel, Continuation<?> completion) {
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return StepUpOtpKt.requestStepUpOtp(this.viewModel, this.request.getPhoneNumber(), continuation);
    }
}
