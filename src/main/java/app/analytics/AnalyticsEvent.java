/*
 * Holds the fields of one analytics event and flattens them into a map with short string keys.
 * toMap lists every key in a fixed order and pairs each with a field or a literal null.
 * NullFilteringMaps then drops the null entries, so the result holds only the fields that were
 * set, in the listed order. DeviceInfo becomes a nested map under its own key.
 */
package app.analytics;

import com.miroro.analytics.schema.ApplIDEnum;
import com.miroro.analytics.schema.OrientationEnum;
import com.miroro.analytics.schema.PIDEnum;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AnalyticsEvent {
    /**
     * All fields are public and start as null. A field left null is left out of toMap's output; it
     * is not emitted as a null value.
     */
    public String appName;
    public String appVersion;
    /**
     * Enum fields are emitted as their name() string rather than as the enum object; a null enum
     * gives a null value and is dropped.
     */
    public ApplIDEnum applicationId;
    public PIDEnum appPlatformId;
    public String bundleId;
    public String cxpaToken;
    /**
     * When this is non-null, "di" holds a nested map of its non-null fields. If all five device
     * fields are null, the nested map is empty but not null, so the "di" key is still present.
     */
    public DeviceInfo deviceInfo;
    /**
     * Boxed numbers let null mean absent; a value of 0 is still emitted, because only null is
     * filtered.
     */
    public Long contentTime;
    public String customerId;
    public Long installId;
    public String installSessionId;
    public String installSource;
    /**
     * A Boolean false is still emitted; only null is dropped.
     */
    public Boolean isActive;
    public Boolean isAuthenticated;
    public Boolean isDebug;
    public String language;
    public String networkType;
    public OrientationEnum orientation;
    public PIDEnum pageId;
    public String pageOrigin;
    public String sessionId;
    public Long sessionStartTime;
    public String sessionIdentifier;
    public String visitorId;
    public String webTrendsId;

    /**
     * A new map is built on each call, so reassigning fields later does not change a map that was
     * already returned.
     */
    public final LinkedHashMap<String, Object> toMap() {
        // Keys paired with a literal null are always filtered out and never appear in the output;
        // to emit one, pass a field in place of the null. The nested map reuses "bn" and "br", but
        // it is a separate map, so these keys do not clash with the top-level keys of the same
        // name.
        return NullFilteringMaps.toNonNullMap(
                new Pair<>("act", null),
                new Pair<>("name", null),
                new Pair<>("ctx", null),
                new Pair<>("pg", null),
                new Pair<>("acid", null),
                new Pair<>("advertisingId", null),
                new Pair<>("an", this.appName),
                new Pair<>("ct", this.contentTime),
                new Pair<>("aid", this.applicationId != null ? this.applicationId.name() : null),
                new Pair<>("apid", this.appPlatformId != null ? this.appPlatformId.name() : null),
                new Pair<>("av", this.appVersion),
                new Pair<>("asb", null),
                new Pair<>("as", null),
                new Pair<>("bi", null),
                new Pair<>("br", null),
                new Pair<>("bts", null),
                new Pair<>("bn", null),
                new Pair<>("bnu", null),
                new Pair<>("bid", this.bundleId),
                new Pair<>("ch", null),
                new Pair<>("cid", this.customerId),
                new Pair<>("ts", null),
                new Pair<>("cxpa", this.cxpaToken),
                new Pair<>("di", this.deviceInfo != null ? NullFilteringMaps.toNonNullMap(
                                new Pair<>("bn", null),
                                new Pair<>("bt", null),
                                new Pair<>("bv", null),
                                new Pair<>("cr", this.deviceInfo.carrier),
                                new Pair<>("br", this.deviceInfo.brand),
                                new Pair<>("mo", this.deviceInfo.model),
                                new Pair<>("nm", null),
                                new Pair<>("dt", this.deviceInfo.deviceType),
                                new Pair<>("os", null),
                                new Pair<>("ov", this.deviceInfo.osVersion)) : null),
                new Pair<>("displayLang", null),
                new Pair<>("ets", null),
                new Pair<>("hc", null),
                new Pair<>("in", this.installId),
                new Pair<>("isrc", this.installSource),
                new Pair<>("is", this.installSessionId),
                new Pair<>("ip", null),
                new Pair<>("ia", this.isActive),
                new Pair<>("isa", this.isAuthenticated),
                new Pair<>("isd", this.isDebug),
                new Pair<>("irs", null),
                new Pair<>("u", null),
                new Pair<>("la", this.language),
                new Pair<>("mrk", null),
                new Pair<>("mrt", null),
                new Pair<>("memId", null),
                new Pair<>("mem", null),
                new Pair<>("nw", this.networkType),
                new Pair<>("o", this.orientation != null ? this.orientation.name() : null),
                new Pair<>("opv_id", null),
                new Pair<>("pv_id", null),
                new Pair<>("prtnrid", null),
                new Pair<>("pid", this.pageId != null ? this.pageId.name() : null),
                new Pair<>("po", this.pageOrigin),
                new Pair<>("rpv_id", null),
                new Pair<>("r", null),
                new Pair<>("sv", null),
                new Pair<>("sod", null),
                new Pair<>("sbc", null),
                new Pair<>("sn", null),
                new Pair<>("sd", null),
                new Pair<>("sid", this.sessionId),
                new Pair<>("sts", this.sessionStartTime),
                new Pair<>("si", this.sessionIdentifier),
                new Pair<>("said", null),
                new Pair<>("th", null),
                new Pair<>("tid", null),
                new Pair<>("xpa", null),
                new Pair<>("vid", this.visitorId),
                new Pair<>("wt", this.webTrendsId),
                new Pair<>("wpid", null));
    }
}
