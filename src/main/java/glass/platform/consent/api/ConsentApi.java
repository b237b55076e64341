/*
 * Platform API contract for consent bottom sheets. It covers deriving a consent state from a
 * request, building the needed-consent sheet with a callback and text and analytics overrides,
 * fetching the location detail sheet, and showing consent.
 */
package glass.platform.consent.api;

import app.filter2.ConsentRequest;
import app.filter2.ConsentState;

import glass.platform.consent.views.ConsentLocationDetailBottomSheet2Impl;
import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.permissions.ConsentSheetCallback;

import app.module3.PlatformApi;

public interface ConsentApi extends PlatformApi {
    ConsentState createConsentSheet(ConsentRequest consentRequest);

    ConsentNeededBottomSheet2Impl createNeededSheet(ConsentRequest consentRequest, ConsentSheetCallback consentSheetCallback, ConsentNeededBottomSheet2.ConsentTextOverrides consentTextOverrides, ConsentNeededBottomSheet2.ConsentAnalyticsOverrides consentAnalyticsOverrides);

    ConsentLocationDetailBottomSheet2Impl getLocationDetailSheet();

    /**
     * Kotlin suspend function seen from Java: the returned Object is the result or a suspension
     * marker, and the continuation resumes the caller.
     */
    Object showConsent(ConsentRequest consentRequest, ConsentState consentState, Continuation<? super Unit> continuation);
}
