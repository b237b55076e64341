/*
 * Decides what a click on the return detail screen does, based on the eligible refund quantity of
 * the view model's return info. A quantity of exactly 1 builds a refund request and launches a
 * submit coroutine on the view model's scope and dispatcher. Any other quantity posts a
 * SelectedReturn action on the view model's actionState. When the info is null neither happens.
 * The click is still tracked with the fragment's analytics attributes, as long as the view is
 * non-null.
 */
package app.fenbenex.details;

import analytics.pageview.PageTracker;
import android.view.View;
import app.module3.ApiRegistry;
import app.orders.util.TrackIssueRefundClick;
import app.returns.ReturnsDetailsViewModel;
import app.returns.ReturnsSubmitAction;
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo;
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment;
import java.util.LinkedHashMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import seller.returns.model.SellerReturnsRefundRequest;
import seller.returns.state.ReturnDetailAction;

/**
 * OnClickListener of the seller return detail screen: submits the refund when exactly one
 * item is eligible, otherwise posts the selected return; the click is tracked in both cases.
 */
public final class FenbeNexDetailClickListener implements View.OnClickListener{
    public final FenbeNexDetailFragment fragment;

    public FenbeNexDetailClickListener(FenbeNexDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        FenbeNexDetailFragment fragment = this.fragment;
        KProperty<Object>[] properties = FenbeNexDetailFragment.delegatedProperties;
        ReturnsDetailsViewModel viewModel = fragment.getViewModel();
        FenbeNexInfo info = viewModel.fenbeNex;
        if(info!=null){
            String eligibleRefundQuantity = info.getEligibleRefundQuantity();
            // A non-numeric quantity string is treated as a missing quantity.
            Integer quantity;
            try {
                quantity = eligibleRefundQuantity!=null ? Integer.parseInt(eligibleRefundQuantity) : null;
            } catch (NumberFormatException e) {
                quantity = null;
            }
            // Worked cases: "1" submits the refund, while "2", "0" and null post SelectedReturn. "
            // 1" also posts SelectedReturn, because parseInt rejects the leading space and the
            // quantity becomes null.
            if(quantity == null || quantity.intValue()!=1){
                viewModel.actionState.postValue(new ReturnDetailAction.SelectedReturn(viewModel.fenbeNex));

            }else{
                String returnOrderId = info.getReturnOrderId();
                String customerOrderId = info.getCustomerOrderId();

                // A request is built only when both order ids are present; otherwise null is
                // handed to ReturnsSubmitAction. Missing line id, unit or quantity become "", and
                // a missing keep-it flag becomes false.
                SellerReturnsRefundRequest submitRefundRequest = returnOrderId!=null && customerOrderId!=null ?
                        new SellerReturnsRefundRequest(returnOrderId, customerOrderId,
                                eligibleRefundQuantity == null ? "" : eligibleRefundQuantity,
                                info.getLineId() == null ? "" : info.getLineId(),
                                info.getUnitOfMeasure() == null ? "" : info.getUnitOfMeasure(),
                                info.getProcessAsKeepIt()!=null ? info.getProcessAsKeepIt().booleanValue() : false
                                ):null;

                CoroutineScope scope = viewModel.getScope();
                CoroutineContext dispatcher = viewModel.getDispatcher();
                ReturnsSubmitAction submitAction = new ReturnsSubmitAction(submitRefundRequest, viewModel, null);
                // Launches with default start and returns at once, so the submission outcome is
                // not known when onClick finishes.
                BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, submitAction);
            }
        }
        // The attributes are fetched on every click, even when info was null and nothing else
        // happened.
        LinkedHashMap trackingMap = fragment.analyticsAttributes();
        // Tracking needs the clicked view, so a null view skips only the tracking and not the
        // action above.
        if(v!=null){
            ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(v,"onClick",new TrackIssueRefundClick(trackingMap));
        }
    }
}
