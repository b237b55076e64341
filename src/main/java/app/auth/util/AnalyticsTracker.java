/*
 * Sends analytics events through the platform analytics tracker, which ApiRegistry looks up again
 * on every call. Async, error and button-tap events are built from caller-supplied key/value
 * pairs. Error and tap events carry the account context from ContextNames. A helper also turns
 * password-rule entries into a title-to-status map.
 */
package app.auth.util;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.analytics.events.AsyncEvent;
import app.analytics.events.ClickEvent;
import app.analytics.events.ErrorEvent;
import app.module3.ApiRegistry;

import auth.mapper.PasswordRulesEntry;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

/**
 * Static helpers only; no state is kept between calls.
 */
public final class AnalyticsTracker {
    /**
     * Sends an AsyncEvent named eventName, with the pairs copied into an array in list order.
     */
    public static final void trackEvent(String eventName, List<Pair<String, Object>> customDimensionMap) {
        app.analytics.events.AnalyticsTracker analyticsTracker = ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class);
        // Converting to an array keeps list order, and an empty list sends an event with no custom
        // dimensions.
        Pair[] pairArr = customDimensionMap.toArray(new Pair[0]);
        analyticsTracker.track(new AsyncEvent(eventName, Arrays.copyOf(pairArr, pairArr.length)));
    }

    /**
     * Sends an ErrorEvent in the account context; errorType goes before errorMessage in the constructor
     * arguments.
     */
    public static final void trackPageEvent(PageEnum pageEnum, String errorMessage, String errorType, List<Pair<String, Object>> customDimensionMap) {
        app.analytics.events.AnalyticsTracker analyticsTracker = ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class);
        // Error events always use the account context; callers choose only the page.
        ContextEnum contextEnum = ContextNames.accountContext;
        Pair[] pairArr = customDimensionMap.toArray(new Pair[0]);
        Pair[] copyOf = Arrays.copyOf(pairArr, pairArr.length);
        analyticsTracker.track(new ErrorEvent(contextEnum, pageEnum, errorType, errorMessage, null, Arrays.copyOf(copyOf, copyOf.length)));
    }

    /**
     * Sends a ClickEvent for a tap on the button named buttonName, on the given page in the account
     * context, followed by the pairs in list order.
     */
    public static final void trackButtonTap(PageEnum pageEnum, String buttonName, List<Pair<String, Object>> customDimensionMap) {
        app.analytics.events.AnalyticsTracker analyticsTracker = ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker.class);
        // The three fixed pairs come first and the caller's pairs follow. A tap named "next" on
        // the verifyScreen page gives buttonName=next, pageName=verifyScreen, ctx=account, then
        // the extras.
        List<Pair<String, Object>> pairs = new java.util.ArrayList<>();
        pairs.add(TuplesKt.to("buttonName", buttonName));
        pairs.add(TuplesKt.to("pageName", pageEnum.name()));
        pairs.add(TuplesKt.to("ctx", ContextNames.accountContext.name()));
        pairs.addAll(customDimensionMap);
        analyticsTracker.track(new ClickEvent("buttonTap", pairs.toArray(new Pair[0])));
    }

    /**
     * Maps each rule's title to its meets-status text. The LinkedHashMap keeps list order, a
     * repeated title keeps only the last status, and a null list gives an empty map. Capacity is
     * the Kotlin map capacity for the list size with a floor of 16: four rules give 6, raised to
     * 16, while thirty give 41.
     */
    public static final void toPasswordRuleStatus(List<PasswordRulesEntry> list) {
        Map passwordRuleStatus;
        if (list != null) {
            passwordRuleStatus = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10)), 16));
            for (PasswordRulesEntry passwordRulesEntry : list) {
                passwordRuleStatus.put(passwordRulesEntry.getTitleString(), passwordRulesEntry.getMeetsStatus().toString());
            }
        } else {
            passwordRuleStatus = MapsKt.emptyMap();
        }
        TuplesKt.to("passwordRuleStatus", passwordRuleStatus);
    }
}
