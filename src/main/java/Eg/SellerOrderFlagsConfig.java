/*
 * Serves seller-order feature flags and settings through the SellerOrderFlags getters, each value
 * coming from a preference delegate rather than a constant. The constructor builds one
 * ConfigProperty per preference key with its default, through booleanPreference, intPreference,
 * longPreference or stringPreference, and keeps most of them in final fields. Each getter pairs
 * its field with the KProperty at a fixed index of the static properties array, calls
 * getValue(this, property), then casts and unboxes the result. The array order and the getter
 * indexes must stay in step, because a getter finds its property reference by position only.
 */
package Eg;

import scan.engine.ConfigProperty;

import kotlin.reflect.KProperty;

import app.config.api.PreferenceDelegatesKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/** Feature flags and settings for seller orders. */

public final class SellerOrderFlagsConfig implements SellerOrderFlags {
    public static final KProperty<Object>[] properties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrdersEnabled", "isSellerOrdersEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrdersDetailsPageEnabled", "isSellerOrdersDetailsPageEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrdersFilterEnabled", "isSellerOrdersFilterEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrdersSearchEnabled", "isSellerOrdersSearchEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrdersQuickFilterCountEnabled", "isSellerOrdersQuickFilterCountEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerAcknowledgeOrderEnabled", "isSellerAcknowledgeOrderEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerPrintPackingSlipEnabled", "isSellerPrintPackingSlipEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isPrintLabelEnabled", "isPrintLabelEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerCancelOrderEnabled", "isSellerCancelOrderEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerAcknowledgeItemEnabled", "isSellerAcknowledgeItemEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerPrintOrderEnabled", "isSellerPrintOrderEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerEditShipmentEnabled", "isSellerEditShipmentEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerCancelItemEnabled", "isSellerCancelItemEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerEmailOptionsEnabled", "isSellerEmailOptionsEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrderActionsEnabled", "isSellerOrderActionsEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "sellerOrderItemsPerPage", "getSellerOrderItemsPerPage()I", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "sellerOrderTriggerPageLoadOnItemRemaining",
                    "getSellerOrderTriggerPageLoadOnItemRemaining()I", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrderViewTrackingDetailsEnabled", "isSellerOrderViewTrackingDetailsEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "sellerLearnAboutOrdersShipmentURL",
                    "getSellerLearnAboutOrdersShipmentURL()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "sellerOrdersLearnEnabled", "getSellerOrdersLearnEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "sellerCarrierCacheTimeout", "getSellerCarrierCacheTimeout()J", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isSellerOrderActionRefundEnabled", "isSellerOrderActionRefundEnabled()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "sellerOrderHeaderTimezone", "getSellerOrderHeaderTimezone()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(SellerOrderFlagsConfig.class, "isNewLoadingStandardEnabled", "isNewLoadingStandardEnabled()Z", 0))};
    /**
     * Each $delegate field holds the ConfigProperty for one preference key, is set once in the
     * constructor and is read by one getter. The field name need not match the key:
     * emailOptionsFlag$delegate reads seller.orders.emailCustomer.enabled.
     */
    public final ConfigProperty orderDetailsPageFlag$delegate;
    public final ConfigProperty orderFilterFlag$delegate;
    public final ConfigProperty orderSearchFlag$delegate;
    public final ConfigProperty quickFilterCountFlag$delegate;
    public final ConfigProperty acknowledgeOrderFlag$delegate;
    public final ConfigProperty printPackingSlipFlag$delegate;
    public final ConfigProperty printLabelFlag$delegate;
    public final ConfigProperty cancelOrderFlag$delegate;
    public final ConfigProperty acknowledgeItemFlag$delegate;
    public final ConfigProperty printOrderFlag$delegate;
    public final ConfigProperty editShipmentFlag$delegate;
    public final ConfigProperty cancelItemFlag$delegate;
    public final ConfigProperty emailOptionsFlag$delegate;
   public final ConfigProperty orderActionsFlag$delegate;
    /**
     * Order list page size, default 25, under seller.orders.listPageSize.
     */
    public final ConfigProperty itemsPerPage$delegate;
    /**
     * Default 15; read by getSellerOrderTriggerPageLoadOnItemRemaining at index 16.
     */
    public final ConfigProperty triggerPageLoadOnItemsRemaining$delegate;
    public final ConfigProperty learnAboutShipmentUrl$delegate;
    public final ConfigProperty orderLearnFlag$delegate;
    /**
     * Holds a long preference, so its getter unboxes it with longValue instead of intValue.
     */
    public final ConfigProperty carrierCacheTimeout$delegate;
    public final ConfigProperty issueRefundFlag$delegate;
    /**
     * Header timezone kept as an offset string, default -08:00.
     */
    public final ConfigProperty headerTimezone$delegate;
    public final ConfigProperty newLoadingStandardFlag$delegate;

    /**
     * Passes 0 to the int constructor, so both constructors build the same delegates.
     */
    public SellerOrderFlagsConfig() {
        this(0);
    }

    /**
     * Builds the delegates in the same order as the entries of the properties array, from
     * seller.orders.enabled through seller.orders.newLoadingStandard.enabled.
     */
    public SellerOrderFlagsConfig(int i) {
        // The result is not kept; no getter exposes this flag.
        PreferenceDelegatesKt.booleanPreference("seller.orders.enabled", true);
        // Every boolean flag here defaults to true, so a flag stays on unless the preference
        // source supplies false.
        orderDetailsPageFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.orderDetails.enabled", true);
        orderFilterFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.filter.enabled", true);
        orderSearchFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.search.enabled", true);
        quickFilterCountFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.quickFilterCount.enabled", true);
        acknowledgeOrderFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.acknowledgeOrder.enabled", true);
        printPackingSlipFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.printPackingSlip.enabled", true);
        printLabelFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.printLabel.enabled", true);
        cancelOrderFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.cancelOrder.enabled", true);
        acknowledgeItemFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.acknowledgeItem.enabled", true);
        printOrderFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.printOrder.enabled", true);
        editShipmentFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.editShipment.enabled", true);
        cancelItemFlag$delegate =  PreferenceDelegatesKt.booleanPreference("seller.orders.cancelItem.enabled", true);
        emailOptionsFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.emailCustomer.enabled", true);
        orderActionsFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.orderActions.enabled", true);
        // intPreference and longPreference take the default first and the key second, the reverse
        // of booleanPreference and stringPreference.
        itemsPerPage$delegate = PreferenceDelegatesKt.intPreference(25, "seller.orders.listPageSize");
        triggerPageLoadOnItemsRemaining$delegate = PreferenceDelegatesKt.intPreference(15, "seller.orders.triggerPageLoadOnItemsRemaining");
        // The result is not kept; no getter exposes this flag.
        PreferenceDelegatesKt.booleanPreference("seller.orders.viewTrackingDetails.enabled", true);
        // String preference whose default is a help-page URL, returned by
        // getSellerLearnAboutOrdersShipmentURL.
        learnAboutShipmentUrl$delegate = PreferenceDelegatesKt.stringPreference(
                "seller.orders.learnAboutOrdersShipmentURL",
                "https://help.example/guides/troubleshoot-seller-app#order");
        orderLearnFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.learn.enabled", true);
        // Default 86400 seconds is 24 × 60 × 60, one day; the L suffix matches the long J
        // signature in the properties array.
        carrierCacheTimeout$delegate = PreferenceDelegatesKt.longPreference(86400L, "seller.orders.carrierList.cache.timeOutInSeconds");
        issueRefundFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.issueRefund.enabled", true);
        // Default is the offset string -08:00.
        headerTimezone$delegate = PreferenceDelegatesKt.stringPreference("seller.orders.headerTimezone", "-08:00");
        newLoadingStandardFlag$delegate = PreferenceDelegatesKt.booleanPreference("seller.orders.newLoadingStandard.enabled", true);
    }

    /**
     * Reads properties[1], the isSellerOrdersDetailsPageEnabled reference, and passes it with this
     * to the delegate. The cast to Boolean and the auto-unboxing throw ClassCastException or
     * NullPointerException if the delegate yields another type or null.
     */
    @Override
    public boolean isSellerOrdersDetailsPageEnabled() {
        KProperty<Object> property = properties[1];
        ConfigProperty delegate = this.orderDetailsPageFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    /**
     * Same pattern as the other boolean getters; index 2 matches isSellerOrdersFilterEnabled in
     * the array.
     */
    @Override
    public boolean isSellerOrdersFilterEnabled() {
        KProperty<Object> property = properties[2];
        ConfigProperty delegate = this.orderFilterFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerOrdersSearchEnabled() {
        KProperty<Object> property = properties[3];
        ConfigProperty delegate = this.orderSearchFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    /**
     * Index 4 pairs with quickFilterCountFlag$delegate, key
     * seller.orders.quickFilterCount.enabled.
     */
    @Override
    public boolean isSellerOrdersQuickFilterCountEnabled() {
        KProperty<Object> property = properties[4];
        ConfigProperty delegate = this.quickFilterCountFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    /**
     * Index 5 pairs with acknowledgeOrderFlag$delegate, key
     * seller.orders.acknowledgeOrder.enabled.
     */
    @Override
    public boolean isSellerAcknowledgeOrderEnabled() {
        KProperty<Object> property = properties[5];
        ConfigProperty delegate = this.acknowledgeOrderFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerPrintPackingSlipEnabled() {
        KProperty<Object> property = properties[6];
        ConfigProperty delegate = this.printPackingSlipFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    /**
     * Index 7 holds isPrintLabelEnabled, the only action flag without the Seller prefix in its
     * name. The index, not the name, links it to printLabelFlag$delegate.
     */
    @Override
    public boolean isPrintLabelEnabled() {
        KProperty<Object> property = properties[7];
        ConfigProperty delegate = this.printLabelFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerCancelOrderEnabled() {
        KProperty<Object> property = properties[8];
        ConfigProperty delegate = this.cancelOrderFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerAcknowledgeItemEnabled() {
        KProperty<Object> property = properties[9];
        ConfigProperty delegate = this.acknowledgeItemFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerPrintOrderEnabled() {
        KProperty<Object> property = properties[10];
        ConfigProperty delegate = this.printOrderFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerEditShipmentEnabled() {
        KProperty<Object> property = properties[11];
        ConfigProperty delegate = this.editShipmentFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public boolean isSellerCancelItemEnabled() {
        KProperty<Object> property = properties[12];
        ConfigProperty delegate = this.cancelItemFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    /**
     * Reads emailOptionsFlag$delegate, whose key is seller.orders.emailCustomer.enabled, at index
     * 13.
     */
    @Override
    public boolean isSellerEmailOptionsEnabled() {
        KProperty<Object> property = properties[13];
        ConfigProperty delegate = this.emailOptionsFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    /**
     * Index 14, key seller.orders.orderActions.enabled.
     */
    @Override
    public boolean isSellerOrderActionsEnabled() {
        KProperty<Object> property = properties[14];
        ConfigProperty delegate = this.orderActionsFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public int getSellerOrderItemsPerPage() {
        KProperty<Object> property = properties[15];
        ConfigProperty delegate = this.itemsPerPage$delegate;
        // Casts to Number and calls intValue, so any numeric type the delegate returns becomes an
        // int; with no override this is 25.
        return ((Number) delegate.getValue(this, property)).intValue();
    }

    @Override
    public int getSellerOrderTriggerPageLoadOnItemRemaining() {
        KProperty<Object> property = properties[16];
        ConfigProperty delegate = this.triggerPageLoadOnItemsRemaining$delegate;
        // Index 16; 15 with no override.
        return ((Number) delegate.getValue(this, property)).intValue();
    }

    @Override
    public String getSellerLearnAboutOrdersShipmentURL() {
        // Index 18 is sellerLearnAboutOrdersShipmentURL; entry 17 belongs to a property that has
        // no getter in this class.
        KProperty<Object> property = properties[18];
        ConfigProperty delegate = this.learnAboutShipmentUrl$delegate;
        return (String) delegate.getValue(this, property);
    }

    /**
     * Uses a get prefix rather than is, matching the getSellerOrdersLearnEnabled()Z signature at
     * index 19; returns the seller.orders.learn.enabled flag.
     */
    @Override
    public boolean getSellerOrdersLearnEnabled() {
        KProperty<Object> property = properties[19];
        ConfigProperty delegate = this.orderLearnFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public long getSellerCarrierCacheTimeout() {
        KProperty<Object> property = properties[20];
        ConfigProperty delegate = this.carrierCacheTimeout$delegate;
        // longValue keeps the full long range; with no override this returns 86400 seconds.
        return ((Number) delegate.getValue(this, property)).longValue();
    }

    @Override
    public boolean isSellerOrderActionRefundEnabled() {
        // Index 21 pairs with issueRefundFlag$delegate, key seller.orders.issueRefund.enabled.
        KProperty<Object> property = properties[21];
        ConfigProperty delegate = this.issueRefundFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }

    @Override
    public String getSellerOrderHeaderTimezone() {
        KProperty<Object> property = properties[22];
        ConfigProperty delegate = this.headerTimezone$delegate;
        // Returns the stored string as is, -08:00 with no override; a null value passes through
        // the cast unchanged.
        return (String) delegate.getValue(this, property);
    }


    @Override
    public boolean isNewLoadingStandardEnabled() {
        // Index 23 is the last array entry; a property appended to the array would take index 24.
        KProperty<Object> property = properties[23];
        ConfigProperty delegate = this.newLoadingStandardFlag$delegate;
        return (Boolean) delegate.getValue(this, property);
    }
}
