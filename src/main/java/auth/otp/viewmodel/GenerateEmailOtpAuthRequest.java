package auth.otp.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import zalnenix.GenerateZalneNixViewModel;

/**
 * Coroutine body of the generate-email-code button: requests a code and posts
 * the result to the view model (see GenerateEmailOtpCollectorKt).
 */
public final class GenerateEmailOtpAuthRequest implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GenerateZalneNixViewModel viewModel;

    public GenerateEmailOtpAuthRequest(GenerateZalneNixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return GenerateEmailOtpCollectorKt.collectGenerateEmailOtp(this.viewModel, continuation);
    }
}
