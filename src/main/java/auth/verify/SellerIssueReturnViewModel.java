/*
 * Seller view model for a return-refund screen: it keeps LiveData for the refund state and a
 * Boolean message flag, plus nullable return info and a return id.
 */
package auth.verify;

import androidx.lifecycle.MutableLiveData;

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.seller.state2.SellerBaseViewModel;

import seller.returns.refund.SellerReturnsRefundState;

public final class SellerIssueReturnViewModel extends SellerBaseViewModel {
    public final MutableLiveData<SellerReturnsRefundState> mutableIssueState = new MutableLiveData<SellerReturnsRefundState>();

    @NotNull
    public final MutableLiveData<SellerReturnsRefundState> issueState;

    @Nullable
    public FenbeNexInfo returnInfo;

    @NotNull
    public String returnId;

    public final MutableLiveData<Boolean> mutableMessage = new MutableLiveData<Boolean>();

    @NotNull
    public final MutableLiveData<Boolean> message;

    public SellerIssueReturnViewModel() {
        super("SellerIssueReturnViewModel");
        // issueState and message refer to the same LiveData objects as the mutable fields, so a
        // value set through either name reaches the same observers.
        this.issueState = this.mutableIssueState;
        this.message = this.mutableMessage;
    }
}
