/*
 * Supplies consent dependencies: each call returns a new LocationConsentToggle or
 * NoopConsentToggle, and provideConsentRequests returns an empty set of ConsentRequest values.
 */
package location.consent;

import app.filter2.ConsentRequest;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ConsentModule {
    public final LocationConsentToggle provideConsentFeature() {
        return new LocationConsentToggle(0);
    }

    public final NoopConsentToggle provideConsentProvider() {
        return new NoopConsentToggle();
    }

    public final Set<ConsentRequest> provideConsentRequests() {
        return SetsKt.emptySet();
    }
}
