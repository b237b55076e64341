package seller.returns.graphql;

import seller.returns.model.SellerReturnsRefundRequest;
import seller.returns.response.SellerReturnsRequest;

import app.apirequest.ApiRequestBase;
import app.registry.Identifiable;

import apollo.request.ApolloRequestBuilder;
import apollo.request.ApolloRequestConfig;

import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Optional;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_getOrderDetails;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.CurrentStatusEnum;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.DateRange;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.InitiatedChannelEnum;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.InputPageInfo;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReceiptLineInfo;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.RefundRequestParams;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnGroupEnum;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.SearchIdTypeEnum;
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.SearchParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ReturnsGraphQlApiImpl extends ApiRequestBase implements ReturnsGraphQlApi {
    public ReturnsGraphQlApiImpl(Identifiable parent) {
        super(parent);
    }
    /**
     * A function that submits a refund request to the Return GraphQL API.
     *
     * @param requestData an instance of {@link SellerReturnsRefundRequest}
     *                    that contains the request data
     * @param continuation a callback function that will be called with the response as a parameter
     * @return an ApolloResponse object containing the response from the Return GraphQL API
     */
    @Override
    public Object submitRefund(SellerReturnsRefundRequest requestData,
                               Continuation<? super ApolloResponse<Return_refund.Data>> continuation) {

        // Each call builds a fresh request config from the service's config id.
        ApolloRequestConfig appConfig = buildRequest(requestConfig.getClient());
        Optional.Companion companion = Optional.Companion;
        List<ReceiptLineInfo> receiptLines = new ArrayList<>();
        // A refund request always carries exactly one receipt line, built from the line id, quantity and unit of measure.
        ReceiptLineInfo l = new ReceiptLineInfo(companion.present(requestData.getLineId()),
                companion.present(requestData.getQuantity()),
                companion.present(requestData.getUnitOfMeasure()));
        receiptLines.add(l);
        // The last optional field is left absent.
        Optional params = companion.present(
                new RefundRequestParams(
                        requestData.getReturnOrderId(),
                        requestData.getCustomerOrderId(),
                        companion.present(receiptLines),
                        companion.present(requestData.getProcessAsKeepIt()),
                        companion.absent()));
        Return_refund Query = new Return_refund(params);
        ApolloRequestBuilder<Return_refund.Data> requestBuilder = new ApolloRequestBuilder<>(appConfig, Query);
        return requestBuilder.execute(continuation);
    }

    /**
     * A function that submits a getOrderDetails request to the Return GraphQL API.
     *
     * @param requestData an instance of {@link SellerReturnsRequest }
     *                    that contains the request data
     * @param continuation a callback function that will be called with the response as a parameter
     * @return an ApolloResponse object containing the response from the Return GraphQL API
     */
    @Override
    public Object  fetchOrderDetails(SellerReturnsRequest requestData,
                                     Continuation<? super ApolloResponse<Return_getOrderDetails.Data>> continuation) {
        ApolloRequestConfig appConfig = buildRequest(requestConfig.getClient());
        Optional.Companion companion = Optional.Companion;

        // The date range is sent only when both fromDate and toDate are set; if either is null,
        // present(null) is sent instead of an absent value.
        DateRange dateRange = null;
        Number range1 = requestData.getFromDate();
        if (range1 != null) {
            // The bounds are narrowed to long, so fractional values are truncated.
            long fromDate = range1.longValue();
            Number range2 = requestData.getToDate();
            if (range2 != null) {
                long toDate = range2.longValue();
                dateRange = new DateRange(fromDate, toDate);
            }
        }

        Optional dateRangeOptional = companion.present(dateRange);

        // Set pagination params
        Optional pagination = companion.absent();
        // Paging is sent only when both nextMark (offset) and startIndex (limit) are set, otherwise it is left
        // out.
        Integer offset = requestData.getNextMark();
        if (null != offset) {
            Integer limit_ = requestData.getStartIndex();
            if (null != limit_) {
                Optional offsetOptional = companion.present(offset);
                Optional limitOptional = companion.present(limit_);
                // The constructor takes limit first, then offset.
                InputPageInfo pageable = new InputPageInfo(limitOptional, offsetOptional);
                pagination = companion.present(pageable);
            }
        }

        // The print slip flag is always sent as false.
        Optional printSlipIndicator = companion.present(false);
        Optional searchType = companion.absent();
        String searchType_ = requestData.getSearchQuery();
        if (searchType_ != null) {
            searchType = companion.present(searchType_);
        }

        Optional searchTypeOfSearchId = companion.absent();
        String _searchIdType = requestData.getSearchType();
        if (_searchIdType != null) {
            // The raw string is mapped through safeValueOf, so unmatched values still produce an
            // enum entry instead of throwing.
            searchTypeOfSearchId = companion.present(SearchIdTypeEnum.Companion.safeValueOf(_searchIdType));
        }

        Optional returnGroup = companion.absent();
        String _returnGroup = requestData.getReturnGroup();
        if (_returnGroup != null) {
            returnGroup = companion.present(ReturnGroupEnum.Companion.safeValueOf(_returnGroup));
        }

        Optional initiatedChannels = Optional.Companion.absent();
        List<String> _initiatedChannels = requestData.getInitiatedChannelFilters();
        // A null list leaves the filter absent, while an empty list is sent as a present empty
        // list.
        if (_initiatedChannels != null) {
            List<InitiatedChannelEnum> gInitiatedChannels = new ArrayList<>();
            // Each channel string, including an empty one from a blank deep link, goes through
            // safeValueOf.
            for (String channel : _initiatedChannels) {
                gInitiatedChannels.add(InitiatedChannelEnum.Companion.safeValueOf(channel));
            }
            initiatedChannels = Optional.Companion.present(gInitiatedChannels);
            if (initiatedChannels == null) {
                initiatedChannels = Optional.Companion.absent();
            }
        }

        Optional currentStatuses = Optional.Companion.absent();
        List<String> _currentStatuses = requestData.getCurrentStatusFilter();
        // Same rule as the channels: null means absent and empty means present but empty.
        if (_currentStatuses != null) {
            List<CurrentStatusEnum> rStatuses = new ArrayList<>();
            for (String status : _currentStatuses) {
                rStatuses.add(CurrentStatusEnum.Companion.safeValueOf(status));
            }
            currentStatuses = Optional.Companion.present(rStatuses);
            if (currentStatuses == null) {
                currentStatuses = Optional.Companion.absent();
            }
        }

        // Every search field not set here is sent absent.
        Optional searchParams = companion.present(
                new SearchParams(
                        searchType,
                        pagination,
                        returnGroup,
                        dateRangeOptional,
                        companion.absent(),
                        currentStatuses,
                        companion.absent(),
                        initiatedChannels,
                        companion.absent(),
                        companion.absent(),
                        companion.absent(),
                        companion.absent(),
                        companion.absent(),
                        companion.absent(),
                        printSlipIndicator,
                        searchTypeOfSearchId,
                        companion.absent(),
                        companion.absent(),
                        companion.absent()));
        Return_getOrderDetails Query = new Return_getOrderDetails(searchParams);
        ApolloRequestBuilder<Return_getOrderDetails.Data> requestBuilder = new ApolloRequestBuilder<>(appConfig, Query);

        return requestBuilder.execute(continuation);
    }
}
