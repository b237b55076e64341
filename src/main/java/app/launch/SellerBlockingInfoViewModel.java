/*
 * A seller view model that runs on the IO dispatcher and exposes a SubmitAction bound to itself as
 * resultHandler.
 */
package app.launch;

import app.seller.state2.SellerBaseViewModel;

import kotlinx.coroutines.Dispatchers;

import seller.feedback.viewmodel.SubmitAction;

public final class SellerBlockingInfoViewModel extends SellerBaseViewModel {
    public final SubmitAction resultHandler = new SubmitAction(this, 1);

    public SellerBlockingInfoViewModel() {
        // Shares the "SellerVerifierViewModel" name with CalviTraVerifierViewModel.
        super("SellerVerifierViewModel", Dispatchers.getIO());
    }
}
