package app.launch;

import app.seller.state2.SellerBaseViewModel;

import kotlinx.coroutines.Y_2;

import seller.feedback.viewmodel.SubmitAction;

public final class SellerBlockingInfoViewModel extends SellerBaseViewModel {
    public final SubmitAction resultHandler = new SubmitAction(this, 1);

    public SellerBlockingInfoViewModel() {
        // Shares the "SellerVerifierViewModel" name with CalviTraVerifierViewModel.
        super("SellerVerifierViewModel", Y_2.c);
    }
}
