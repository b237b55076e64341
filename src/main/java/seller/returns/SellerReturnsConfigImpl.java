/*
 * Supplies the seller returns feature settings as typed getters over preference-backed config
 * values. The constructor creates one ConfigProperty per setting from a preference key and a
 * default. Every boolean defaults to true, the page size to 25, the page-load trigger to 15, and
 * the refund help link to a fixed URL. Each getter reads its ConfigProperty through getValue,
 * passing this object and a descriptor from the static properties array, then casts the result to
 * its return type.
 */
package seller.returns;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class SellerReturnsConfigImpl implements ReturnsTrackerModel {
    /**
     * Each getter passes a fixed index into this array, so reordering entries makes getters read
     * the wrong descriptor. Indices: 0 enabled, 1 search, 2 filter, 3 filter count, 4 details
     * page, 5 issue refund, 6 view order, 7 items per page, 8 trigger page load, 9 refund URL, 10
     * learn, 11 contact support, 12 refund now, 13 new purchase order screen.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsEnabled", "isSellerReturnsEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsSearchEnabled", "isSellerReturnsSearchEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsFilterEnabled", "isSellerReturnsFilterEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsCountOfFilterEnabled", "isSellerReturnsCountOfFilterEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsDetailsPageEnabled", "isSellerReturnsDetailsPageEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsIssueRefundEnabled", "isSellerReturnsIssueRefundEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isSellerReturnsViewOrderEnabled", "isSellerReturnsViewOrderEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "sellerReturnsItemsPerPage", "getSellerReturnsItemsPerPage()I", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "sellerReturnsTriggerPageLoadOnItemRemaining", "getSellerReturnsTriggerPageLoadOnItemRemaining()I", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "sellerLearnAboutRefundIssueURL", "getSellerLearnAboutRefundIssueURL()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "sellerReturnsLearnEnabled", "getSellerReturnsLearnEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isContactSupportEnabled", "isContactSupportEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isRefundNowEnabled", "isRefundNowEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isNewPoScreenEnabled", "isNewPoScreenEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerReturnsConfigImpl.class, "isShimmerEnabled", "isShimmerEnabled()Z", 0)};
    /**
     * One field per setting. Each is assigned once in the constructor and read only by its own
     * getter, so the field order here does not need to match the descriptor order.
     */
    public final ConfigProperty returnsSearchEnabled;
    public final ConfigProperty returnsItemsPerPage;
    public final ConfigProperty returnsFilterEnabled;
    public final ConfigProperty returnsEnabled;
    public final ConfigProperty returnsDetailsPageEnabled;
    public final ConfigProperty returnsCountOfFilterEnabled;
    public final ConfigProperty returnsIssueRefundEnabled;
    public final ConfigProperty learnAboutRefundIssueUrl;
    public final ConfigProperty returnsViewOrderEnabled;
    public final ConfigProperty returnsTriggerPageLoad;
    public final ConfigProperty returnsLearnEnabled;
    public final ConfigProperty contactSupportEnabled;
    public final ConfigProperty refundNowEnabled;
    public final ConfigProperty newPoScreenEnabled;
    public final ConfigProperty shimmerEnabled;

    public SellerReturnsConfigImpl() {
        // Delegates with 0. The int constructor builds the same properties for any argument, so
        // both constructors give the same settings.
        this(0);
    }

    public SellerReturnsConfigImpl(int flags) {
        // booleanPreference takes the key first and the default second. Every boolean setting in
        // this constructor defaults to true.
        this.returnsEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.enabled", true);
        this.returnsSearchEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.search.enabled", true);
        this.returnsFilterEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.filter.enabled", true);
        this.returnsCountOfFilterEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.quickFilterCount.enabled", true);
        this.returnsDetailsPageEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.returnDetails.enabled", true);
        this.returnsIssueRefundEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.issueRefund.enabled", true);
        this.returnsViewOrderEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.viewOrder.enabled", true);
        // intPreference takes the default first and the key second, the reverse of
        // booleanPreference and stringPreference. So here 25 is the default page size and 15 below
        // is the default trigger count.
        this.returnsItemsPerPage = PreferenceDelegatesKt.intPreference(25, "seller.returns.listPageSize");
        this.returnsTriggerPageLoad = PreferenceDelegatesKt.intPreference(15, "seller.returns.triggerPageLoadOnItemsRemaining");
        // stringPreference takes the key first and the default URL second, like booleanPreference.
        this.learnAboutRefundIssueUrl = PreferenceDelegatesKt.stringPreference("seller.returns.learnAboutRefundIssueURL", "https://marketplace.example/guides/troubleshoot-the-seller-app#order");
        this.returnsLearnEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.learn.enabled", true);
        this.contactSupportEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.contactSupport.enabled", true);
        this.refundNowEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.refundNow.enabled", true);
        this.newPoScreenEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.newPoScreen.enabled", true);
        // The shimmer setting is stored under the newLoadingStandard key. Stored values must match
        // that key, not the field or getter name.
        this.shimmerEnabled = PreferenceDelegatesKt.booleanPreference("seller.returns.newLoadingStandard.enabled", true);
    }

    @Override
    public final boolean isSellerReturnsSearchEnabled() {
        // Passes descriptor 1, not 0, because descriptor indices follow the array order rather
        // than the order of these methods.
        return ((Boolean) this.returnsSearchEnabled.getValue(this, properties[1])).booleanValue();
    }

    @Override
    public final boolean isSellerReturnsEnabled() {
        // Index 0 is the master returns switch descriptor. The boolean getters unbox the value, so
        // a null from getValue would throw NullPointerException here.
        return ((Boolean) this.returnsEnabled.getValue(this, properties[0])).booleanValue();
    }

    @Override
    public final boolean isSellerReturnsLearnEnabled() {
        // Index 10 holds the learn descriptor. Using a neighbouring index would pass another
        // setting's descriptor while still reading this field's value.
        return ((Boolean) this.returnsLearnEnabled.getValue(this, properties[10])).booleanValue();
    }

    @Override
    public final boolean isSellerReturnsFilterEnabled() {
        return ((Boolean) this.returnsFilterEnabled.getValue(this, properties[2])).booleanValue();
    }

    @Override
    public final boolean isSellerReturnsIssueRefundEnabled() {
        return ((Boolean) this.returnsIssueRefundEnabled.getValue(this, properties[5])).booleanValue();
    }

    @Override
    public final boolean isSellerReturnsViewOrderEnabled() {
        return ((Boolean) this.returnsViewOrderEnabled.getValue(this, properties[6])).booleanValue();
    }

    @Override
    public final String getSellerLearnAboutRefundIssueURL() {
        // The value is only cast, not unboxed, so if getValue returns null the caller receives
        // null rather than an exception.
        return (String) this.learnAboutRefundIssueUrl.getValue(this, properties[9]);
    }

    @Override
    public final boolean isSellerReturnsDetailsPageEnabled() {
        return ((Boolean) this.returnsDetailsPageEnabled.getValue(this, properties[4])).booleanValue();
    }

    @Override
    public final int getSellerReturnsTriggerPageLoadOnItemRemaining() {
        // Casts to Number rather than Integer, so any boxed numeric value is accepted and narrowed
        // by intValue. With the default, this returns 15.
        return ((Number) this.returnsTriggerPageLoad.getValue(this, properties[8])).intValue();
    }

    @Override
    public final boolean isSellerReturnsCountOfFilterEnabled() {
        return ((Boolean) this.returnsCountOfFilterEnabled.getValue(this, properties[3])).booleanValue();
    }

    @Override
    public final int getSellerReturnsItemsPerPage() {
        // Returns 25 unless the stored value differs. intValue truncates a non-integer Number, so
        // 25.9 would yield 25.
        return ((Number) this.returnsItemsPerPage.getValue(this, properties[7])).intValue();
    }

    @Override
    public final boolean isContactSupportEnabled() {
        // Index 11 is the contact support descriptor.
        return ((Boolean) this.contactSupportEnabled.getValue(this, properties[11])).booleanValue();
    }

    @Override
    public final boolean isRefundNowEnabled() {
        return ((Boolean) this.refundNowEnabled.getValue(this, properties[12])).booleanValue();
    }

    @Override
    public final boolean isNewPoScreenEnabled() {
        return ((Boolean) this.newPoScreenEnabled.getValue(this, properties[13])).booleanValue();
    }

    @Override
    public final boolean isShimmerEnabled() {
        // Index 14 is the last descriptor in the array, the one named for isShimmerEnabled.
        return ((Boolean) this.shimmerEnabled.getValue(this, properties[14])).booleanValue();
    }
}
