/*
 * Pages through a seller's feeds of one type and maps each feed to a SellerFeedItem for the feed
 * list screen. fetchData sends the seller id, feed type, page token and filter map.
 * transformResponse normalises each feed's text fields, strips the file name's extension, formats
 * the modified time and defaults missing counts to 0. toFailure inspects the transformed
 * SellerFeedListResponse and turns an empty list into a content-not-found failure, unless the
 * query was built with allowEmpty.
 */
package seller.item.query;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.item.model.SellerFeedItem;
import com.miroro.glass.seller.item.service.Feed;
import com.miroro.glass.seller.item.service.SellerFeedListQueryResponse;
import com.miroro.glass.seller.item.service.SellerFeedPayload;
import com.miroro.glass.seller.item.ui.feedList.model.SellerFeedListResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.theme5.FeatureFlags;
import sellerquery.FeedFilterKey;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;
import app.apollo.query.BaseRestRequest;
import app.result.ApiError;
import sellerapi.SellerItemApi;
import app.styledtext.StringsHelper;
import app.seller.util.DateTimeUtils;
import app.seller.util.StringUtils;
import app.seller.util.TimeZoneId;

public final class FeedListQuery extends BaseRestRequest {
    public final SellerItemApi service;
    public final String sellerId;
    public final String feedType;
    public final String pageToken;
    public final Map<FeedFilterKey, Object> filters;
    /**
     * When true, an empty list is returned as ordinary data instead of being reported as a
     * failure.
     */
    public final boolean allowEmpty;

    public FeedListQuery(SellerItemApi service, String sellerId, String feedType, String pageToken, LinkedHashMap filters, boolean allowEmpty) {
        super(null, 15);
        this.service = service;
        this.sellerId = sellerId;
        this.feedType = feedType;
        this.pageToken = pageToken;
        this.filters = filters;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public final ApiError toFailure(Object response) {
        boolean empty = ((SellerFeedListResponse) response).getLineItems().isEmpty();
        ContentNotFoundFailure contentNotFoundFailure = null;
        if (empty) {
            // With allowEmpty set, the method returns null and the empty list passes through as a
            // normal result.
            if (!this.allowEmpty) {
                contentNotFoundFailure = new ContentNotFoundFailure(FeatureFlags.instance.getEmptyStateImage(), StringsHelper.getString(R.string.feed_list_query_content_not_found_failure), StringsHelper.getString(R.string.get_notifications_use_case_content_not_found_failure));
            }
        } else if (empty) {
            throw new NoWhenBranchMatchedException();
        }
        return contentNotFoundFailure;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.getFeedList(this.sellerId, this.feedType, this.pageToken, this.filters, continuation);
    }

    @Override
    public final Object transformResponse(Object response) {
        SellerFeedPayload payload = ((SellerFeedListQueryResponse) response).getPayload();
        // The payload and its results object are used without null checks, so a missing one
        // throws. Only the feed list inside them may be null, which gives an empty list.
        int totalResults = payload.getTotalResults();
        ArrayList arrayList = new ArrayList();
        List<Feed> data = payload.getResults().getFeed();
        if (data != null) {
            for (Feed feed : data) {
                StringUtils.Companion stringUtilsCompanion = StringUtils.Companion;
                String feedId = stringUtilsCompanion.formatText(feed.getFeedId());
                String feedType = stringUtilsCompanion.formatText(feed.getFeedType());
                String rawFileName = feed.getFileName();
                String fileName;
                // Drops trailing ".json" extensions from the file name
                if (rawFileName == null || (fileName = new Regex("(\\.json)+$").replace(rawFileName, "")) == null) {
                    fileName = "--";
                }
                String feedDate = stringUtilsCompanion.formatText(feed.getFeedDate());
                String modifiedDtm = feed.getModifiedDtm();
                // The modified time must be a numeric string: a non-numeric value throws
                // NumberFormatException. A null value is passed on to the formatter as null, which
                // then formats it in UTC.
                Long modifiedMillis = modifiedDtm != null ? Long.valueOf(Long.parseLong(modifiedDtm)) : null;
                String timeStamp = DateTimeUtils.formatTimestamp(modifiedMillis, "MMM d, yyyy", true, TimeZoneId.UTC);
                Integer num = feed.getItemsReceived();
                int intValue = num != null ? num.intValue() : 0;
                Integer num2 = feed.getItemsSucceeded();
                int intValue2 = num2 != null ? num2.intValue() : 0;
                Integer num3 = feed.getItemsFailed();
                int intValue3 = num3 != null ? num3.intValue() : 0;
                Integer num4 = feed.getItemsProcessing();
                int intValue4 = num4 != null ? num4.intValue() : 0;
                String feedStatus = stringUtilsCompanion.formatText(feed.getFeedStatus());
                // The constructor order differs from the order the values are read here. Items
                // received comes before the status, and the succeeded, failed and processing
                // counts follow it.
                arrayList.add(new SellerFeedItem(feedId, feedType, fileName, feedDate, timeStamp, intValue, feedStatus, intValue2, intValue3, intValue4));
            }
        }
        // The total is copied from the payload as it is, independent of how many feeds were mapped
        // into the list.
        return new SellerFeedListResponse(arrayList, totalResults);
    }
}
