/*
 * Backs every ScannerFlags value with a preference delegate. The constructor creates one
 * ConfigProperty per key from PreferenceDelegatesKt, and each getter reads its delegate through
 * getValue with a KProperty taken from the static propertyDelegates array. The getters use fixed
 * array indexes, so the order of entries in the static block is part of the contract. Two
 * preferences are created in the constructor but not stored, and their descriptors still hold
 * slots 3 and 5. The constructor's mask argument decides which of five caller-supplied defaults
 * survive, and the rest fall back to false.
 */
package scanner.flags;

import app.config.api.PreferenceDelegatesKt;
import executors.ScheduledExecutorProvider;
import scan.engine.ConfigProperty;

import kotlin.reflect.KProperty;

public final class ScannerFlagsImpl implements ScannerFlags {

    /**
     * Every ConfigProperty field is a delegate built once in the constructor and read only through
     * its getter, which passes this instance and its propertyDelegates entry.
     */
    public final ConfigProperty elriTiaEnabled;
    public final ConfigProperty inStoreMessagingEnabled;

    public final ConfigProperty outOfStoreMessagingEnabled;

    public final ConfigProperty barcodeDetectionRegionEnabled;

    public final ConfigProperty feedbackEnabled;

    public final ConfigProperty freeoskEnabled;

    public final ConfigProperty preciseLocationBannerEnabled;

    public final ConfigProperty locationPermissionAccuratePricesPageEnabled;

    public final ConfigProperty shippingLabelEnabled;

    public final ConfigProperty hidePlusIconEnabled;

    public final ConfigProperty hidePlusFootersEnabled;

    public final ConfigProperty preciseLocationBannerIntervalInHours;

    public final ConfigProperty preciseLocationAccuratePricesPageIntervalInHours;

    public final ConfigProperty inStoreGetPriceEnabled;

    public final ConfigProperty inStorePriceShareLocationPageInterval;

    /**
     * The static block fills this with 17 descriptors. Getters index it directly, so inserting or
     * reordering an entry shifts every later getter onto the wrong descriptor.
     */
    public static final KProperty<Object>[] propertyDelegates;

    /**
     * Bit 0x1 clears the elriTia default, 0x80 freeosk, 0x100 the precise location banner, 0x200
     * accurate prices and 0x400 the shipping label; no other bit is tested. For example, 14462
     * sets none of these, so all five arguments are kept, while 16383 sets all of them.
     */
    public ScannerFlagsImpl(Boolean elriTiaDefault, Boolean freeoskDefault, Boolean preciseLocationBannerDefault, Boolean accuratePricesDefault, Boolean shippingLabelDefault, int defaultsMask) {
        // A set bit in the mask drops the matching argument, so the preference falls back to false
        if ((defaultsMask & 1) != 0) {
            elriTiaDefault = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            freeoskDefault = null;
        }
        if ((defaultsMask & 0x100) != 0) {
            preciseLocationBannerDefault = null;
        }
        if ((defaultsMask & 0x200) != 0) {
            accuratePricesDefault = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            shippingLabelDefault = null;
        }
        // A null default, whether passed in or cleared by the mask, becomes false. The preferences
        // without a constructor argument always start from false.
        this.elriTiaEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.enabled", elriTiaDefault != null ? elriTiaDefault.booleanValue() : false);
        this.inStoreMessagingEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.inStoreMessaging.enabled", false);
        this.outOfStoreMessagingEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.outOfStoreMessaging.enabled", false);
        // Created without keeping the returned delegate
        PreferenceDelegatesKt.booleanPreference("feature.scanner.global.manual.singleBarcodeEntryMode.enabled", false);
        this.barcodeDetectionRegionEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.barcodeDetectionRegion.enabled", false);
        // This delegate is dropped like the one above. propertyDelegates slots 3 and 5 describe
        // these two preferences, and no getter reads them.
        PreferenceDelegatesKt.booleanPreference("feature.scanner.global.introMessaging.v2.enabled", false);
        this.feedbackEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.feedback.enabled", false);
        this.freeoskEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.freeoskHandler.enabled", freeoskDefault != null ? freeoskDefault.booleanValue() : false);
        this.preciseLocationBannerEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.preciseLocationBanner.enabled", preciseLocationBannerDefault != null ? preciseLocationBannerDefault.booleanValue() : false);
        this.locationPermissionAccuratePricesPageEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.accuratePrices.enabled", accuratePricesDefault != null ? accuratePricesDefault.booleanValue() : false);
        this.shippingLabelEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.shippingLabelHandler.enabled", shippingLabelDefault != null ? shippingLabelDefault.booleanValue() : false);
        this.hidePlusIconEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.hideWalmartPlusIcon.enabled", false);
        this.hidePlusFootersEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.hideWalmartPlusFooters.enabled", false);
        // longPreference takes the default before the key, the reverse of booleanPreference. The
        // three interval defaults are 168, 720 and 336 hours, that is 7, 30 and 14 days.
        this.preciseLocationBannerIntervalInHours = PreferenceDelegatesKt.longPreference(168L, "feature.scanner.global.preciseLocationBanner.intervalInHours");
        this.preciseLocationAccuratePricesPageIntervalInHours = PreferenceDelegatesKt.longPreference(720L, "feature.scanner.global.accuratePrices.intervalInHours");
        this.inStoreGetPriceEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.global.inStoreGetPrice.enabled", false);
        // Stored under the inStoreLocationBanner key, which differs from the field and getter
        // names, so searching for the getter name will not find this key.
        this.inStorePriceShareLocationPageInterval = PreferenceDelegatesKt.longPreference(336L, "feature.scanner.global.inStoreLocationBanner.intervalInHours");
    }

    @Override
    public boolean isElriTiaEnabled() {
        // Casts the delegate's value to Boolean and unboxes it, so a delegate yielding null or
        // another type throws here rather than returning false.
        return (Boolean) this.elriTiaEnabled.getValue(this, propertyDelegates[0]);
    }

    @Override
    public boolean isInStoreMessagingEnabled() {
        return (Boolean) this.inStoreMessagingEnabled.getValue(this, propertyDelegates[1]);
    }

    @Override
    public boolean isOutOfStoreMessagingEnabled() {
        return (Boolean) this.outOfStoreMessagingEnabled.getValue(this, propertyDelegates[2]);
    }

    @Override
    public boolean isBarcodeDetectionRegionEnabled() {
        // Uses slot 4 because slot 3 belongs to the single-barcode preference, which has no field.
        return (Boolean) this.barcodeDetectionRegionEnabled.getValue(this, propertyDelegates[4]);
    }

    @Override
    public boolean isFeedbackEnabled() {
        // Slot 6 follows the skipped slot 5. From here each getter's slot is one higher than the
        // previous, up to 16.
        return (Boolean) this.feedbackEnabled.getValue(this, propertyDelegates[6]);
    }

    @Override
    public boolean isFreeoskEnabled() {
        return (Boolean) this.freeoskEnabled.getValue(this, propertyDelegates[7]);
    }

    @Override
    public boolean isPreciseLocationBannerEnabled() {
        return (Boolean) this.preciseLocationBannerEnabled.getValue(this, propertyDelegates[8]);
    }

    @Override
    public boolean isLocationPermissionAccuratePricesPage() {
        return (Boolean) this.locationPermissionAccuratePricesPageEnabled.getValue(this, propertyDelegates[9]);
    }

    @Override
    public boolean isShippingLabelEnabled() {
        return (Boolean) this.shippingLabelEnabled.getValue(this, propertyDelegates[10]);
    }

    @Override
    public boolean isHidePlusIconEnabled() {
        return (Boolean) this.hidePlusIconEnabled.getValue(this, propertyDelegates[11]);
    }

    @Override
    public boolean isHidePlusFootersEnabled() {
        return (Boolean) this.hidePlusFootersEnabled.getValue(this, propertyDelegates[12]);
    }

    @Override
    public long getPreciseLocationBannerIntervalInHours() {
        // Interval values are read as Number and narrowed with longValue, so any numeric type the
        // delegate returns is accepted.
        return ((Number) this.preciseLocationBannerIntervalInHours.getValue(this, propertyDelegates[13])).longValue();
    }

    @Override
    public long getPreciseLocationAccuratePricesPageIntervalInHours() {
        return ((Number) this.preciseLocationAccuratePricesPageIntervalInHours.getValue(this, propertyDelegates[14])).longValue();
    }

    @Override
    public boolean isInStoreGetPriceEnabled() {
        // Slot 15 sits between the second and third interval slots, following the static block
        // rather than any grouping by type.
        return (Boolean) this.inStoreGetPriceEnabled.getValue(this, propertyDelegates[15]);
    }

    @Override
    public long getInStorePriceShareLocationPageInterval() {
        return ((Number) this.inStorePriceShareLocationPageInterval.getValue(this, propertyDelegates[16])).longValue();
    }

    static {
        // Each entry is built from the owner class, a property name and a JVM-style getter
        // signature, where Z marks boolean and J long. The getters rely on each entry's position
        // in this array, not on its name.
        KProperty<Object>[] kPropertyArr = new KProperty[17];
        kPropertyArr[0] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isElriTiaEnabled", "isElriTiaEnabled()Z", 0);

        kPropertyArr[1] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isInStoreMessagingEnabled", "isInStoreMessagingEnabled()Z", 0);

        kPropertyArr[2] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isOutOfStoreMessagingEnabled", "isOutOfStoreMessagingEnabled()Z", 0);

        kPropertyArr[3] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isSingleBarcodeEntryModeEnabled", "isSingleBarcodeEntryModeEnabled()Z", 0);

        kPropertyArr[4] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isBarcodeDetectionRegionEnabled", "isBarcodeDetectionRegionEnabled()Z", 0);

        kPropertyArr[5] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isIntroMessagingV2Enabled", "isIntroMessagingV2Enabled()Z", 0);

        kPropertyArr[6] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isFeedbackEnabled", "isFeedbackEnabled()Z", 0);

        kPropertyArr[7] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isFreeoskEnabled", "isFreeoskEnabled()Z", 0);

        kPropertyArr[8] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isPreciseLocationBannerEnabled", "isPreciseLocationBannerEnabled()Z", 0);

        kPropertyArr[9] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isLocationPermissionAccuratePricesPageEnabled", "isLocationPermissionAccuratePricesPageEnabled()Z", 0);

        kPropertyArr[10] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isShippingLabelEnabled", "isShippingLabelEnabled()Z", 0);

        // These two names differ from the hidePlus getter names; only the slot number ties each
        // descriptor to its getter.
        kPropertyArr[11] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isHideWalmartPlusIconEnabled", "isHideWalmartPlusIconEnabled()Z", 0);

        kPropertyArr[12] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isHideWalmartPlusFootersEnabled", "isHideWalmartPlusFootersEnabled()Z", 0);

        kPropertyArr[13] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "preciseLocationBannerIntervalInHours", "getPreciseLocationBannerIntervalInHours()J", 0);

        kPropertyArr[14] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "preciseLocationAccuratePricesPageIntervalInHours", "getPreciseLocationAccuratePricesPageIntervalInHours()J", 0);

        kPropertyArr[15] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "isInStoreGetPriceEnabled", "isInStoreGetPriceEnabled()Z", 0);

        kPropertyArr[16] = ScheduledExecutorProvider.createProperty(ScannerFlagsImpl.class, "inStorePriceShareLocationPageInterval", "getInStorePriceShareLocationPageInterval()J", 0);

        // The array is published only after all 17 slots are set, so it is complete before any
        // instance can read it.
        propertyDelegates = kPropertyArr;
    }

    /**
     * Passes only nulls, and mask 16383 (0x3FFF) sets all five tested bits, so every boolean
     * preference defaults to false.
     */
    public ScannerFlagsImpl() {
        this(null, null, null, null, null, 16383);
    }
}
