/*
 * Builds click and page analytics events from views, fragments and activities and sends each one
 * to the platform AnalyticsTracker from ApiRegistry. Each track method resolves page state for its
 * source and adds the params a caller's EventParamsBuilder block produces. For views it also adds
 * the enclosing PageConfig's params, then builds and sends one event. getPageContext and
 * getPageAnalytics only read page data for a view and send nothing, while both bindFragmentEvents
 * forms hand callers a FragmentPageTracker.
 */
package analytics.pageview;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;
import com.miroro.glass.seller.item.ui.itemDetails.SellerItemDetailFragment;

import app.analytics.events.MessageEvent;
import app.analytics.events.AnalyticsService;
import app.analytics.events.ClickEvent;
import app.module3.ApiRegistry;
import app.fendefen.OverlayCallback;

import java.util.Arrays;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnalyticsTracker implements PageTracker {

    /**
     * Runs the block on a fresh builder, where a null block gives no pairs, and folds the list
     * through a map, so a repeated key keeps its last value at the place it first appeared:
     * addPair(1, "a"), addPair(2, "b"), addPair(3, "a") yield [a=3, b=2].
     */
    public static Pair[] collectPairs(Function1 builder) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        if (builder != null) {
            builder.invoke(paramsBuilder);
        }
        return (Pair[]) ((Collection) MapsKt.toList(MapsKt.toMap(paramsBuilder.pairs))).toArray(new Pair[0]);
    }

    @Override
    public final void trackPriceAlert(View view, String action, Function1 builder) {
        PageInfo2 resolvePageState = PageTrackingKt.resolvePageState(view);
        // View page params come first and the block's pairs are appended after them; duplicates
        // across the two are not merged here.
        Pair[] plus = ArraysKt.plus((Pair[]) ((Collection) MapsKt.toList(PageViews.getPageParams(view))).toArray(new Pair[0]), collectPairs(builder));
        MessageEvent event = PageTrackingKt.buildPageEvent(resolvePageState, "priceAlert", action, Arrays.copyOf(plus, plus.length));
        ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class).track(event);
    }

    @Override
    public final void trackInventoryEdit(SellerItemDetailFragment sellerItemDetailFragment, String action, OverlayCallback builder) {
        // Page data comes from the fragment's page and referrer rather than from a view.
        PageData resolveFallbackData = PageTrackingKt.resolveFallbackData(PageTrackingHelper.getPageAndReferrer(sellerItemDetailFragment));
        Pair[] collectPairs = collectPairs(builder);
        MessageEvent event = PageTrackingKt.buildPageEvent(resolveFallbackData, "catalogDetailEditInventory", action, Arrays.copyOf(collectPairs, collectPairs.length));
        ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class).track(event);
    }

    @Override
    public final void trackActivityEvent(Activity activity, String buttonName, Function1<? super EventParamsBuilder, Unit> builder) {
        Pair[] collectPairs = collectPairs(builder);
        // Activity events take page state from the activity only; no view params are added.
        ClickEvent event = PageTrackingKt.buildClickEvent(PageTrackingKt.resolveActivityState(activity), buttonName, Arrays.copyOf(collectPairs, collectPairs.length));
        ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class).track(event);
    }

    @Override
    public final void trackViewEvent(View view, String buttonName, Function1<? super EventParamsBuilder, Unit> builder) {
        Pair[] collectPairs = collectPairs(builder);
        PageInfo2 resolvePageState = PageTrackingKt.resolvePageState(view);
        // Same concatenation as trackPriceAlert, but the result becomes a click event named by
        // buttonName.
        Pair[] plus = ArraysKt.plus((Pair[]) ((Collection) MapsKt.toList(PageViews.getPageParams(view))).toArray(new Pair[0]), Arrays.copyOf(collectPairs, collectPairs.length));
        ClickEvent event = PageTrackingKt.buildClickEvent(resolvePageState, buttonName, Arrays.copyOf(plus, plus.length));
        ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class).track(event);
    }

    @Override
    public final <F extends Fragment> void bindFragmentEvents(F lifecycleOwner, Function1<? super PageEventTracker, Unit> callback) {
        // The callback runs at once with a new tracker; none is kept on this object.
        callback.invoke(new FragmentPageTracker(lifecycleOwner));
    }

    @Override
    public final void bindFragmentEvents(Fragment fragment, Function2<? super PageEventTracker, ? super PageEventTracker, Unit> callback) {
        PageEventTracker tracker = new FragmentPageTracker(fragment);
        // Both parameters receive the same tracker.
        callback.invoke(tracker, tracker);
    }

    @Override
    public final AnalyticsPageData getPageContext(View view) {
        // Walks up from the view to the nearest view tagged with a PageConfig.
        PageConfig findPageInfo = PageViews.findPageInfo(view);
        if (findPageInfo == null) {
            return null;
        }
        // Only configs whose content is a PageDefinition carry a page view id, so any other
        // content yields null.
        if (!(findPageInfo.content instanceof PageDefinition)) {
            findPageInfo = null;
        }
        if (findPageInfo == null) {
            return null;
        }
        // The content was checked above, so the cast below succeeds and pageViewId comes from its
        // delegate.
        MetadataDecoder content = findPageInfo.content;
        String pageName = content.getDecoderName();
        ContextEnum context = findPageInfo.context;
        String contextName;
        if (context != null) {
            contextName = context.name();
        } else {
            contextName = null;
        }
        PageDefinition definition;
        if (content instanceof PageDefinition) {
            definition = (PageDefinition) content;
        } else {
            definition = null;
        }
        String pageViewId = null;
        if (definition != null) {
            pageViewId = definition.pageViewIdDelegate.getValue();
        }
        // The context name is null when the config has no context.
        return new AnalyticsPageData(pageName, contextName, pageViewId);
    }

    @Override
    public final void trackFragmentEvent(Fragment fragment, String buttonName, Function1<? super EventParamsBuilder, Unit> builder) {
        Pair[] collectPairs = collectPairs(builder);
        // Uses the same fallback page data as trackInventoryEdit.
        ClickEvent event = PageTrackingKt.buildClickEvent(PageTrackingKt.resolveFallbackData(PageTrackingHelper.getPageAndReferrer(fragment)), buttonName, Arrays.copyOf(collectPairs, collectPairs.length));
        ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class).track(event);
    }

    @Override
    public final PageAnalytics getPageAnalytics(View view) {
        String name;
        String name2;
        PageInfo2 resolvePageState = PageTrackingKt.resolvePageState(view);
        String contextName = null;
        // Null state gives null; a PageInfo2 subtype other than the two below throws
        // NoWhenBranchMatchedException.
        if (resolvePageState != null) {
            if (resolvePageState instanceof PageData) {
                String name3 = ((PageData) resolvePageState).pageName.name();
                ContextEnum context = resolvePageState.getContext();
                if (context != null) {
                    contextName = context.name();
                }
                // PageData carries no payload, so the third value is null.
                return new PageAnalytics(name3, contextName, null, resolvePageState.getPageName());
            } else if (resolvePageState instanceof PayloadPageInfo) {
                PageEnum page = resolvePageState.getPage();
                // Page and context names stay null when the enum is missing.
                if (page == null || (name = page.name()) == null) {
                    name = null;
                }
                ContextEnum context2 = resolvePageState.getContext();
                if (context2 == null || (name2 = context2.name()) == null) {
                    name2 = null;
                }
                MetadataDecoder payload = ((PayloadPageInfo) resolvePageState).getPayload();
                // For PayloadPageInfo, getPageName returns the pageViewId of the PageData it was
                // built from.
                return new PageAnalytics(name, name2, payload.getDecoderName(), resolvePageState.getPageName());
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return null;
    }
}
