package consent.sheet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the consent sheet's submit button: gives the consent through the view model.
 * launch makes the coroutine that runs it, so the completion argument is unused.
 */
public final class Endpoints implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ConsentViewModel viewModel;

    public Endpoints(ConsentViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return this.viewModel.giveConsent(continuation);
    }
}
