/*
 * Fetches the weekly settlement periods from TallaDexService and maps each one into the UI's
 * SellerWeeklyDates model inside a TallaDexWeeklySettlementPeriods. transformResponse yields an
 * empty list when the payload or its response is null. toFailure takes that same result type and
 * turns an empty list into a ContentNotFoundFailure with the not-found icon and the loader's title
 * and body strings; a non-empty list gives no failure.
 */
package seller.payments.loader;

import app.apollo.query.BaseRestRequest;
import app.payments.TallaDexService;
import app.resources2.DrawableRefs;
import app.context.DrawableSource;
import app.result.ApiError;
import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.payments.service.TallaDexWeeklySettlementPeriodsQueryResponse;
import com.miroro.glass.seller.payments.service.SellerWeeklyDates;
import com.miroro.glass.seller.payments.service.WeeklyPayload;
import com.miroro.glass.seller.payments.ui.paymentDetails.model.TallaDexWeeklySettlementPeriods;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class WeeklySettlementPeriodsLoader extends BaseRestRequest {
    public final TallaDexService repository;

    public WeeklySettlementPeriodsLoader(TallaDexService tallaDexService) {
        super(null, 15);
        this.repository = tallaDexService;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final ApiError toFailure(Object response) {
        // response must be a TallaDexWeeklySettlementPeriods with a non-null list, which is what
        // transformResponse always builds.
        TallaDexWeeklySettlementPeriods data = (TallaDexWeeklySettlementPeriods) response;
        boolean empty = data.getWeeklyDates().isEmpty();
        ContentNotFoundFailure failure;
        if (empty) {
            DrawableRefs refs = DrawableRefs.INSTANCE;
            // Reads the delegated drawable, with the first entry of DrawableRefs.properties as its
            // property descriptor.
            DrawableSource icon = (DrawableSource) DrawableRefs.tallaDexIconLongPathNotFound.getValue(refs, DrawableRefs.properties[0]);
            // Both strings are resolved on every call rather than stored.
            String title = StringsHelper.getString(R.string.weekly_settlement_periods_loader_title);
            String body = StringsHelper.getString(R.string.weekly_settlement_periods_loader_body);
            failure = new ContentNotFoundFailure(icon, title, body);
        } else {
            // Unreachable exhaustiveness guard
            if (empty) {
                throw new NoWhenBranchMatchedException();
            }
            // Null: a list with at least one period is not reported as a failure here.
            failure = null;
        }
        return failure;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object fetchData(Continuation continuation) {
        return this.repository.getWeeklySettlementPeriods(continuation);
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object transformResponse(Object response) {
        WeeklyPayload payload = ((TallaDexWeeklySettlementPeriodsQueryResponse) response).getPayload();
        List<SellerWeeklyDates> weeklyDates;
        List list;
        if (payload != null && (weeklyDates = payload.getResponse()) != null) {
            Iterable<SellerWeeklyDates> iterable = weeklyDates;
            // collectionSizeOrDefault gives the list's size when it is a Collection and 10
            // otherwise, so five periods start an ArrayList of capacity 5.
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            list = mapped;
            for (SellerWeeklyDates dates : iterable) {
                // The field order must match the UI model: settle date, period start, period end, status.
                mapped.add(new com.miroro.glass.seller.payments.ui.paymentDetails.model.SellerWeeklyDates(dates.getSettleDate(),
                        dates.getPayPeriodFromDate(), dates.getPayPeriodToDate(), dates.getPayCycleStatus()));
            }
        } else {
            // A missing payload or response becomes an empty list, which toFailure reports as
            // content not found.
            list = CollectionsKt.emptyList();
        }
        return new TallaDexWeeklySettlementPeriods(list);
    }
}
