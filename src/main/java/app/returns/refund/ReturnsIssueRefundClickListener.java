package app.returns.refund;

import android.view.View;

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo;
import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundFragment;

import auth.verify.SellerIssueReturnViewModel;
import auth.verify.VerifyPhoneAction;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

import seller.returns.model.SellerReturnsRefundRequest;

/**
 * Submit handler for issuing a refund: builds a request from the view model and starts a coroutine
 * that first verifies the phone.
 */
public final class ReturnsIssueRefundClickListener implements View.OnClickListener {

    public final SellerReturnsIssueRefundFragment fragment;

    public ReturnsIssueRefundClickListener(SellerReturnsIssueRefundFragment sellerReturnsIssueRefundFragment) {
        this.fragment = sellerReturnsIssueRefundFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SellerReturnsRefundRequest sellerReturnsRefundRequest;
        KProperty<Object>[] properties = SellerReturnsIssueRefundFragment.properties;
        SellerIssueReturnViewModel viewModel = this.fragment.getViewModel();
        FenbeNexInfo fenbeNexInfo = viewModel.returnInfo;
        String returnOrderId;
        String customerOrderId;
        // Both order ids are required; without them no request is built
        if (fenbeNexInfo != null && (returnOrderId = fenbeNexInfo.getReturnOrderId()) != null && (customerOrderId = fenbeNexInfo.getCustomerOrderId()) != null) {
            String input = viewModel.returnId;
            // A null refund input, line id or unit of measure becomes an empty string, so the
            // request never holds null text.
            String inputValue = input == null ? "" : input;
            String lineId = fenbeNexInfo.getLineId();
            String lineIdValue = lineId == null ? "" : lineId;
            String unitOfMeasure = fenbeNexInfo.getUnitOfMeasure();
            String unitOfMeasureValue = unitOfMeasure == null ? "" : unitOfMeasure;
            Boolean processAsKeepIt = fenbeNexInfo.getProcessAsKeepIt();
            // A null processAsKeepIt is treated as false.
            sellerReturnsRefundRequest = new SellerReturnsRefundRequest(returnOrderId, customerOrderId, inputValue, lineIdValue, unitOfMeasureValue, processAsKeepIt != null ? processAsKeepIt.booleanValue() : false);
        } else {
            sellerReturnsRefundRequest = null;
        }
        // The final 2 is a flag mask telling the launcher to use its default for the omitted start
        // argument.
        // The action is a suspend function without a receiver, so the coroutine body hands it the
        // continuation that launch makes.
        VerifyPhoneAction action = new VerifyPhoneAction(sellerReturnsRefundRequest, viewModel);
        BuildersKt.launch(viewModel.getScope(), viewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> action.invoke(continuation));
    }
}
