/*
 * Wraps the ProviderReference in a LazyProviderAdapter that is passed to LazyKt.lazy, so the
 * adapter runs only on the first access to lazyDependency.
 */
package app.analytics2;

import app.analytics.events.AnalyticsEventTwo;

import kotlin.Lazy;
import kotlin.LazyKt;

import analytics2.ProviderReference;

public final class LazyDependencies implements AnalyticsEventTwo {
    public final Lazy lazyDependency;

    public LazyDependencies(ProviderReference delegate) {
        lazyDependency = LazyKt.lazy(new LazyProviderAdapter(delegate));
    }
}
