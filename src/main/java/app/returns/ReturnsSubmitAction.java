package app.returns;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import seller.returns.model.SellerReturnsRefundRequest;

/**
 * Coroutine body of the detail screen's refund button: submits the refund through the view model.
 * launch makes the coroutine that runs it, so the completion argument is unused.
 */
public final class ReturnsSubmitAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SellerReturnsRefundRequest request;
    public final ReturnsDetailsViewModel viewModel;

    public ReturnsSubmitAction(SellerReturnsRefundRequest request, ReturnsDetailsViewModel viewModel, Continuation<?> completion) {
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return this.viewModel.submitRefund(this.request, continuation);
    }
}
