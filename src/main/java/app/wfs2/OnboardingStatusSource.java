/*
 * REST request that fetches the Cbt onboarding status through MideLorApi and reduces the response
 * to a single active flag. fetchData makes the suspend call, and transformResponse maps the raw
 * response into a MideLorCbtOnboardingStatusResponse.
 */
package app.wfs2;

import com.miroro.glass.seller.wfs.service.Data;
import com.miroro.glass.seller.wfs.service.GetOnboardingData;
import com.miroro.glass.seller.wfs.service.MideLorCbtOnboardingStatusQueryResponse;

import kotlin.coroutines.Continuation;

import app.apollo.query.BaseRestRequest;
import seller.wfs.api.MideLorApi;
import seller.onboarding.MideLorCbtOnboardingStatusResponse;

public final class OnboardingStatusSource extends BaseRestRequest {
    public final MideLorApi api;

    public OnboardingStatusSource(MideLorApi mideLorApi) {
        // Passes no map to the parent, unlike ShipmentItemsSource.
        super(null, 15);
        this.api = mideLorApi;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object fetchData(Continuation continuation) {
        return this.api.getCbtOnboardingStatus(continuation);
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object transformResponse(Object obj) {
        Data data = ((MideLorCbtOnboardingStatusQueryResponse) obj).getData();
        GetOnboardingData getOnboardingData;
        Boolean active;
        boolean isActive;
        // A null anywhere along data, onboarding data or active yields false, so a partial
        // response reads as inactive.
        if (data != null && (getOnboardingData = data.getGetOnboardingData()) != null && (active = getOnboardingData.getActive()) != null) {
            isActive = active;
        } else {
            isActive = false;
        }
        return new MideLorCbtOnboardingStatusResponse(isActive);
    }
}
