/*
 * Fetches one settlement period's payment details from TallaDexService and maps the reply into the
 * UI's SellerPaymentDetails. The constructor stores four strings, and fetchData passes them on
 * unchanged together with the coroutine continuation. transformResponse then walks the query
 * response's payload and response and builds one UI part per section. Each amount is turned into
 * text and run through AmountFormatter.format, and the six parts are wrapped in PaymentDetails.
 */
package seller.payments.loader;

import app.apollo.query.BaseRestRequest;
import app.payments.TallaDexService;
import app.seller.util.AmountFormatter;

import com.miroro.glass.seller.payments.service.AccountSummary;
import com.miroro.glass.seller.payments.service.AdjustmentAggregate;
import com.miroro.glass.seller.payments.service.PaymentDetailsPayload;
import com.miroro.glass.seller.payments.service.PaymentDetailsResponse;
import com.miroro.glass.seller.payments.service.RefundAggregate;
import com.miroro.glass.seller.payments.service.SaleAggregate;
import com.miroro.glass.seller.payments.service.SellerPaymentDetailsQueryResponse;
import com.miroro.glass.seller.payments.service.Wfs;
import com.miroro.glass.seller.payments.service.Wmsc;
import com.miroro.glass.seller.payments.ui.paymentDetails.model.PaymentDetails;
import com.miroro.glass.seller.payments.ui.paymentDetails.model.SellerPaymentDetails;
import com.miroro.glass.seller.payments.ui.paymentDetails.model.WfsAggregate;
import com.miroro.glass.seller.payments.ui.paymentDetails.model.WmscAggregate;

import kotlin.coroutines.Continuation;

public final class PaymentDetailsLoader extends BaseRestRequest {
    public final String currency;
    public final String endDate;
    public final TallaDexService repository;
    public final String settlementId;
    public final String startDate;

    /**
     * Parameter order is the order fetchData sends them in: startDate, endDate, settlementId,
     * currency; nothing here checks or parses the strings.
     */
    public PaymentDetailsLoader(TallaDexService tallaDexService, String startDate, String endDate, String settlementId, String currency) {
        super(null, 15);
        this.repository = tallaDexService;
        this.startDate = startDate;
        this.endDate = endDate;
        this.settlementId = settlementId;
        this.currency = currency;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object fetchData(Continuation continuation) {
        // The arguments go to the service in the order that they came (SellerNavigator.createDialog's): the
        // period's settle date, first day, last day and cycle status, whatever the fields' names say.
        return this.repository.getPaymentDetails(this.startDate, this.endDate, this.settlementId, this.currency, continuation);
    }

    // Maps the service response to the UI model; missing parts become null
    @Override // app.apollo.query.BaseRestRequest
    public final Object transformResponse(Object queryResponse) {
        // queryResponse must be a SellerPaymentDetailsQueryResponse; any other type fails the
        // cast.
        PaymentDetailsPayload payload = ((SellerPaymentDetailsQueryResponse) queryResponse).getPayload();
        // Starts as null because only the last block assigns it, and only when payload, response
        // and wmsc are all present.
        WmscAggregate wmscAggregate = null;
        PaymentDetailsResponse response;
        AccountSummary accountSummary;
        com.miroro.glass.seller.payments.ui.paymentDetails.model.AccountSummary summary;
        // The && chain stops at the first null, so getResponse and getAccountSummary are never
        // called on null; each block below re-reads the response the same way.
        if (payload != null && (response = payload.getResponse()) != null && (accountSummary = response.getAccountSummary()) != null) {
            // The six amounts are positional and all come from the same format call, so swapping
            // two arguments would compile and show one figure under another's label. The processor
            // and settle cycle go in unformatted. For example, a closing balance whose
            // String.valueOf is 1250.5 reaches the formatter as the text "1250.5".
            summary = new com.miroro.glass.seller.payments.ui.paymentDetails.model.AccountSummary(
                    AmountFormatter.format(String.valueOf(accountSummary.getClosingBalance())),
                    AmountFormatter.format(String.valueOf(accountSummary.getGrossReserves())),
                    AmountFormatter.format(String.valueOf(accountSummary.getOpeningBalance())),
                    AmountFormatter.format(String.valueOf(accountSummary.getOtherActivities())),
                    AmountFormatter.format(String.valueOf(accountSummary.getPaidToYou())),
                    AmountFormatter.format(String.valueOf(accountSummary.getHoldAmt())),
                    accountSummary.getPaymentProcessor(), accountSummary.getSettleCycle());
        } else {
            summary = null;
        }
        AdjustmentAggregate adjustment;
        com.miroro.glass.seller.payments.ui.paymentDetails.model.AdjustmentAggregate adjustmentAggregate;
        // The adjustment, refund, sale, WFS and WMSC parts each carry only their section's net
        // payable amount.
        if (payload != null && (response = payload.getResponse()) != null && (adjustment = response.getAdjustmentAggregate()) != null) {
            adjustmentAggregate = new com.miroro.glass.seller.payments.ui.paymentDetails.model.AdjustmentAggregate(
                    AmountFormatter.format(String.valueOf(adjustment.getNetPayable())));
        } else {
            adjustmentAggregate = null;
        }
        RefundAggregate refund;
        com.miroro.glass.seller.payments.ui.paymentDetails.model.RefundAggregate refundAggregate;
        if (payload != null && (response = payload.getResponse()) != null && (refund = response.getRefundAggregate()) != null) {
            refundAggregate = new com.miroro.glass.seller.payments.ui.paymentDetails.model.RefundAggregate(
                    AmountFormatter.format(String.valueOf(refund.getNetPayable())));
        } else {
            refundAggregate = null;
        }
        SaleAggregate sale;
        com.miroro.glass.seller.payments.ui.paymentDetails.model.SaleAggregate saleAggregate;
        if (payload != null && (response = payload.getResponse()) != null && (sale = response.getSaleAggregate()) != null) {
            saleAggregate = new com.miroro.glass.seller.payments.ui.paymentDetails.model.SaleAggregate(
                    AmountFormatter.format(String.valueOf(sale.getNetPayable())));
        } else {
            saleAggregate = null;
        }
        Wfs wfs;
        WfsAggregate wfsAggregate;
        if (payload != null && (response = payload.getResponse()) != null && (wfs = response.getWfs()) != null) {
            wfsAggregate = new WfsAggregate(AmountFormatter.format(String.valueOf(wfs.getNetPayable())));
        } else {
            wfsAggregate = null;
        }
        // Same checks as the blocks above, written as nested ifs; wmscAggregate keeps its initial
        // null when any level is missing.
        if (payload != null) {
            PaymentDetailsResponse details = payload.getResponse();
            if (details != null) {
                Wmsc wmsc = details.getWmsc();
                if (wmsc != null) {
                    wmscAggregate = new WmscAggregate(AmountFormatter.format(String.valueOf(wmsc.getNetPayable())));
                }
            }
        }
        // Argument order is summary, adjustment, refund, sale, WFS, WMSC; with a null payload all
        // six are null, yet a PaymentDetails is still built.
        PaymentDetails paymentDetails = new PaymentDetails(summary, adjustmentAggregate, refundAggregate, saleAggregate, wfsAggregate, wmscAggregate);
        // Never returns null, so callers always get a SellerPaymentDetails to unwrap.
        return new SellerPaymentDetails(paymentDetails);
    }
}
