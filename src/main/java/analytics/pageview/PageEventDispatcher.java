/*
 * Turns view events of type 1 into click events: a PageTag on the view supplies the name and
 * params. These join the enclosing page's params before the event goes to the platform
 * AnalyticsTracker.
 */
package analytics.pageview;

import android.view.View;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.ClickEvent;
import app.module3.ApiRegistry;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import viewevents.ViewEventListener;

public final class PageEventDispatcher implements ViewEventListener {
    @Override
    public final void onViewEvent(View view, int eventType) {
        PageTag pageTag;
        // Other event types, and views without a PageTag, are ignored.
        if (eventType == 1) {
            Object tag = view.getTag(R.id.pageEvent);
            if (tag instanceof PageTag) {
                pageTag = (PageTag) tag;
            } else {
                pageTag = null;
            }
            if (pageTag != null) {
                PageInfo2 resolvePageState = PageTrackingKt.resolvePageState(view);
                // Tag params are added last, so on a shared key they replace the page's value.
                Pair[] array = (Pair[]) ((Collection) MapsKt.toList(MapsKt.plus(PageViews.getPageParams(view), pageTag.params.invoke()))).toArray(new Pair[0]);
                ClickEvent event = PageTrackingKt.buildClickEvent(resolvePageState, pageTag.name, Arrays.copyOf(array, array.length));
                ApiRegistry.getPlatformApi(AnalyticsTracker.class).track(event);
            }
        }
    }
}
