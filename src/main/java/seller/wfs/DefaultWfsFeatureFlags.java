/*
 * Serves the WFS feature flags from preference-backed ConfigProperty delegates, each created with
 * a key and a default. Every getter calls its delegate's getValue with this object and the
 * KProperty at a fixed index of propertyDelegates, then casts the result to Boolean, Number or
 * String and unboxes it, with no caching in this class. Twelve delegates are field initializers;
 * the two learn delegates are set in the int constructor, which the no-argument constructor also
 * runs.
 */
package seller.wfs;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class DefaultWfsFeatureFlags implements WfsFeatureFlags {
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorInventoryEnabled", "isMideLorInventoryEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorInventorySearchEnabled", "isMideLorInventorySearchEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorInventoryFilterEnabled", "isMideLorInventoryFilterEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorQuickFilterCountEnabled", "isMideLorQuickFilterCountEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorInventoryDetailsPageEnabled", "isMideLorInventoryDetailsPageEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "mideLorItemsPerPage", "getMideLorItemsPerPage()I", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "mideLorTriggerPageLoadOnItemRemaining", "getMideLorTriggerPageLoadOnItemRemaining()I", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorShipmentEnabled", "isMideLorShipmentEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorShipmentDetailsEnabled", "isMideLorShipmentDetailsEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorShipmentShippedItemsPageEnabled", "isMideLorShipmentShippedItemsPageEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "isMideLorShipmentSearchEnabled", "isMideLorShipmentSearchEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "sellerLearnQuateMexUrl", "getSellerLearnQuateMexUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "mideLorLearnEnabled", "getMideLorLearnEnabled()Z", 0), ScheduledExecutorProvider.createProperty(DefaultWfsFeatureFlags.class, "defaultWpcParcelCarrierName", "getDefaultWpcParcelCarrierName()Ljava/lang/String;", 0)};
    /**
     * Final with no initializer, so it is assigned in the constructor body, which runs after all
     * the field initializers below.
     */
    public final ConfigProperty learnEnabled$delegate;
    public final ConfigProperty learnAboutQuateMexUrl$delegate;
    public final ConfigProperty inventoryEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.enabled", true);
    public final ConfigProperty inventorySearchEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.search.enabled", true);
    public final ConfigProperty inventoryFilterEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.filter.enabled", true);
    /**
     * The only boolean flag here whose default is false.
     */
    public final ConfigProperty quickFilterCountEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.quickFilterCount.enabled", false);
    public final ConfigProperty inventoryDetailsEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.details.enabled", true);
    /**
     * intPreference takes the default first and the key second, the reverse of booleanPreference
     * and stringPreference; the default here is 25.
     */
    public final ConfigProperty itemsPerPage$delegate = PreferenceDelegatesKt.intPreference(25, "seller.wfs.listPageSize");
    public final ConfigProperty triggerPageLoadOnItemsRemaining$delegate = PreferenceDelegatesKt.intPreference(15, "seller.wfs.triggerPageLoadOnItemsRemaining");
    public final ConfigProperty shipmentEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.shipment.enabled", true);
    public final ConfigProperty shipmentDetailsEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.shipment.details.enabled", true);
    public final ConfigProperty shipmentShippedItemsPageEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.shipment.shippedItemsPage.enabled", true);
    public final ConfigProperty shipmentSearchEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.shipment.search.enabled", true);
    /**
     * String preference; getDefaultWpcParcelCarrierName reads it through index 13.
     */
    public final ConfigProperty defaultWpcParcelCarrierName$delegate = PreferenceDelegatesKt.stringPreference("seller.wfs.shipment.defaultWpcParcelCarrierName", "WFS-FEDEX");

    public DefaultWfsFeatureFlags() {
        // Runs the int constructor so the two final learn delegates get assigned, since Java
        // requires each final field to be assigned by every constructor.
        this(0);
    }

    // The argument is ignored.
    public DefaultWfsFeatureFlags(int i) {
        // String preference whose default is a fixed help-page URL; getLearnAboutQuateMexUrl reads
        // it through index 11.
        this.learnAboutQuateMexUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.wfs.learnAboutQuateMex", "https://marketplacelearn.example/guides/troubleshoot-the-seller-app#wfs");
        this.learnEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.wfs.learn.enabled", true);
    }

    @Override
    public final int getTriggerPageLoadOnItemsRemaining() {
        // Casting to Number rather than Integer accepts any numeric type the delegate returns;
        // intValue then truncates, so a stored Long or Double still yields an int, for example
        // 15.0 gives 15.
        return ((Number) this.triggerPageLoadOnItemsRemaining$delegate.getValue(this, propertyDelegates[6])).intValue();
    }

    @Override
    public final String getDefaultWpcParcelCarrierName() {
        // A value of any other type throws ClassCastException here; the same holds for the Boolean
        // casts in the other getters.
        return (String) this.defaultWpcParcelCarrierName$delegate.getValue(this, propertyDelegates[13]);
    }

    @Override
    public final boolean isShipmentEnabled() {
        return ((Boolean) this.shipmentEnabled$delegate.getValue(this, propertyDelegates[7])).booleanValue();
    }

    @Override
    public final boolean isShipmentShippedItemsPageEnabled() {
        return ((Boolean) this.shipmentShippedItemsPageEnabled$delegate.getValue(this, propertyDelegates[9])).booleanValue();
    }

    @Override
    public final boolean isShipmentSearchEnabled() {
        return ((Boolean) this.shipmentSearchEnabled$delegate.getValue(this, propertyDelegates[10])).booleanValue();
    }

    @Override
    public final boolean isInventorySearchEnabled() {
        return ((Boolean) this.inventorySearchEnabled$delegate.getValue(this, propertyDelegates[1])).booleanValue();
    }

    @Override
    public final int getItemsPerPage() {
        // Same Number cast as the trigger getter; with the default preference it returns 25.
        return ((Number) this.itemsPerPage$delegate.getValue(this, propertyDelegates[5])).intValue();
    }

    @Override
    public final boolean isInventoryDetailsEnabled() {
        return ((Boolean) this.inventoryDetailsEnabled$delegate.getValue(this, propertyDelegates[4])).booleanValue();
    }

    @Override
    public final boolean isInventoryFilterEnabled() {
        return ((Boolean) this.inventoryFilterEnabled$delegate.getValue(this, propertyDelegates[2])).booleanValue();
    }

    @Override
    public final boolean isQuickFilterCountEnabled() {
        return ((Boolean) this.quickFilterCountEnabled$delegate.getValue(this, propertyDelegates[3])).booleanValue();
    }

    @Override
    public final boolean isShipmentDetailsEnabled() {
        return ((Boolean) this.shipmentDetailsEnabled$delegate.getValue(this, propertyDelegates[8])).booleanValue();
    }

    @Override
    public final String getLearnAboutQuateMexUrl() {
        return (String) this.learnAboutQuateMexUrl$delegate.getValue(this, propertyDelegates[11]);
    }

    @Override
    public final boolean isInventoryEnabled() {
        return ((Boolean) this.inventoryEnabled$delegate.getValue(this, propertyDelegates[0])).booleanValue();
    }

    @Override
    public final boolean isLearnEnabled() {
        // Reads learnEnabled$delegate, which is null until the constructor body runs, so calling
        // this from a field initializer would throw NullPointerException.
        return ((Boolean) this.learnEnabled$delegate.getValue(this, propertyDelegates[12])).booleanValue();
    }
}
