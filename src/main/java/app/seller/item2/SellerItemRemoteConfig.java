/*
 * Supplies the SellerItemConfig settings from preferences built once in the constructor, one
 * ConfigProperty per setting. Each getter reads its property with getValue, passing this object
 * and the delegatedProperties entry that names that setting. It then converts the result: Number
 * to int through intValue, Boolean to boolean, or a cast to String. No getter caches a value, so
 * each call goes through its property again. Adding a setting takes three matching steps: a field,
 * a preference in the constructor, and an entry in delegatedProperties at the index its getter
 * uses.
 */
package app.seller.item2;

import app.config.api.PreferenceDelegatesKt;
import scan.engine.ConfigProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class SellerItemRemoteConfig implements SellerItemConfig {
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemEnabled", "isSellerItemEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemEditInventoryEnabled", "isSellerItemEditInventoryEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemUpdatePriceEnabled", "isSellerItemUpdatePriceEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemDetailsPageEnabled", "isSellerItemDetailsPageEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemFilterEnabled", "isSellerItemFilterEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemSearchEnabled", "isSellerItemSearchEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerItemQuickFilterCountEnabled", "isSellerItemQuickFilterCountEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemListItemsPerPage", "getSellerItemListItemsPerPage()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemsTriggerPageLoadOnItemRemaining", "getSellerItemsTriggerPageLoadOnItemRemaining()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerLearnAboutPriceUpdateURL", "getSellerLearnAboutPriceUpdateURL()Ljava/lang/String;", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemLearnEnabled", "getSellerItemLearnEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemPriceLimit", "getSellerItemPriceLimit()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemUpperPricePercentage", "getSellerItemUpperPricePercentage()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemLowerPricePercentage", "getSellerItemLowerPricePercentage()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemPriceCloseToZeroLimit", "getSellerItemPriceCloseToZeroLimit()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerItemPriceCloseToZeroPercentage", "getSellerItemPriceCloseToZeroPercentage()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerPriceRangeLimit", "getSellerPriceRangeLimit()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerISBMSearchEnabled", "getSellerISBMSearchEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerISBMScanEnabled", "getSellerISBMScanEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerISBMSearchResultsLimit", "getSellerISBMSearchResultsLimit()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerActivityFeedItemsPerPage", "getSellerActivityFeedItemsPerPage()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "isSellerActivityFeedEnabled", "isSellerActivityFeedEnabled()Z", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "triggerPageLoadOnItemsRemaining", "getTriggerPageLoadOnItemsRemaining()I", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerLearnAboutActivityFeedURL", "getSellerLearnAboutActivityFeedURL()Ljava/lang/String;", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerLearnAboutSellingLimitsURL", "getSellerLearnAboutSellingLimitsURL()Ljava/lang/String;", 0)), Reflection.property1(new PropertyReference1Impl(SellerItemRemoteConfig.class, "sellerLearnAboutAddItem", "getSellerLearnAboutAddItem()Ljava/lang/String;", 0))};

    /**
     * One delegate per setting, each assigned once in the constructor and read by exactly one
     * getter.
     */
    public final ConfigProperty sellerItemEditInventoryEnabled;
    public final ConfigProperty sellerItemUpdatePriceEnabled;
    public final ConfigProperty sellerItemDetailsPageEnabled;
    public final ConfigProperty sellerItemFilterEnabled;
    public final ConfigProperty sellerItemSearchEnabled;
    public final ConfigProperty sellerItemQuickFilterCountEnabled;
    public final ConfigProperty sellerItemListItemsPerPage;
    public final ConfigProperty sellerItemsTriggerPageLoadOnItemRemaining;
    public final ConfigProperty sellerLearnAboutPriceUpdateURL;
    public final ConfigProperty sellerItemLearnEnabled;
    public final ConfigProperty sellerItemPriceLimit;
    public final ConfigProperty sellerItemUpperPricePercentage;
    public final ConfigProperty sellerItemLowerPricePercentage;
    public final ConfigProperty sellerItemPriceCloseToZeroLimit;
    public final ConfigProperty sellerItemPriceCloseToZeroPercentage;
    public final ConfigProperty sellerPriceRangeLimit;
    public final ConfigProperty sellerISBMSearchEnabled;
    public final ConfigProperty sellerISBMScanEnabled;
    public final ConfigProperty sellerISBMSearchResultsLimit;
    public final ConfigProperty sellerActivityFeedItemsPerPage;
    public final ConfigProperty sellerActivityFeedEnabled;
    public final ConfigProperty triggerPageLoadOnItemsRemaining;
    public final ConfigProperty sellerLearnAboutActivityFeedURL;
    public final ConfigProperty sellerLearnAboutSellingLimitsURL;
    public final ConfigProperty sellerLearnAboutAddItem;

    public SellerItemRemoteConfig() {
        this(0);
    }

    /**
     * Builds the preferences in delegatedProperties order. booleanPreference and stringPreference
     * take the key first and the value second, while intPreference takes the value first and the
     * key second. Copying a line from one kind to another therefore needs its arguments swapped.
     */
    public SellerItemRemoteConfig(int i) {
        PreferenceDelegatesKt.booleanPreference("seller.item.enabled", true);
        this.sellerItemEditInventoryEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.editInventory.enabled", true);
        this.sellerItemUpdatePriceEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.updatePrice.enabled", true);
        this.sellerItemDetailsPageEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.details.enabled", true);
        this.sellerItemFilterEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.filter.enabled", true);
        this.sellerItemSearchEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.search.enabled", true);
        this.sellerItemQuickFilterCountEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.quickFilterCount.enabled", true);
        this.sellerItemListItemsPerPage = PreferenceDelegatesKt.intPreference(25, "seller.item.listPageSize");
        // Key seller.item.triggerPageLoadOnItemsRemaining with 15; the activity feed has its own
        // key with the same ending further down, so the two can be set independently.
        this.sellerItemsTriggerPageLoadOnItemRemaining = PreferenceDelegatesKt.intPreference(15, "seller.item.triggerPageLoadOnItemsRemaining");
        this.sellerLearnAboutPriceUpdateURL = PreferenceDelegatesKt.stringPreference("seller.item.learnAboutPriceUpdateURL", "https://learn.seller.example/guides/troubleshoot-the-seller-app#catalog");
        this.sellerItemLearnEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.learn.enabled", true);
        this.sellerItemPriceLimit = PreferenceDelegatesKt.intPreference(10, "seller.item.priceLimit");
        this.sellerItemUpperPricePercentage = PreferenceDelegatesKt.intPreference(50, "seller.item.upperPricePercentage");
        this.sellerItemLowerPricePercentage = PreferenceDelegatesKt.intPreference(100, "seller.item.lowerPricePercentage");
        this.sellerItemPriceCloseToZeroLimit = PreferenceDelegatesKt.intPreference(1, "seller.item.priceCloseToZeroLimit");
        this.sellerItemPriceCloseToZeroPercentage = PreferenceDelegatesKt.intPreference(90, "seller.item.priceCloseToZeroPercentage");
        this.sellerPriceRangeLimit = PreferenceDelegatesKt.intPreference(1500000, "seller.item.priceRangeLimit");
        this.sellerISBMSearchEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.addItem.search.enabled", true);
        this.sellerISBMScanEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.addItem.scan.enabled", true);
        this.sellerISBMSearchResultsLimit = PreferenceDelegatesKt.intPreference(20, "seller.item.addItem.searchResultsLimit");
        this.sellerActivityFeedItemsPerPage = PreferenceDelegatesKt.intPreference(25, "seller.item.activityFeed.listPageSize");
        this.sellerActivityFeedEnabled = PreferenceDelegatesKt.booleanPreference("seller.item.activityFeed.enabled", true);
        this.triggerPageLoadOnItemsRemaining = PreferenceDelegatesKt.intPreference(15, "seller.item.activityFeed.triggerPageLoadOnItemsRemaining");
        this.sellerLearnAboutActivityFeedURL = PreferenceDelegatesKt.stringPreference("seller.item.activityFeed.learnAboutActivityFeed", "https://learn.seller.example/guides/troubleshoot-the-seller-app#activityfeed");
        this.sellerLearnAboutSellingLimitsURL = PreferenceDelegatesKt.stringPreference("seller.item.addItem.learnAboutSellingLimit", "https://learn.seller.example/guides/Getting%20started/Getting%20ready%20to%20sell/Selling-limits");
        this.sellerLearnAboutAddItem = PreferenceDelegatesKt.stringPreference("seller.item.addItem.learnAboutAddItem", "https://learn.seller.example/guides/how-do-i-add-new-items-to-my-catalog");
    }

    /**
     * Index 25, the last entry, under seller.item.addItem.learnAboutAddItem; the value is cast
     * straight to String with no unboxing.
     */
    @Override
    public String getSellerLearnAboutAddItem() {
        return (String) this.sellerLearnAboutAddItem.getValue(this, delegatedProperties[25]);
    }

    /**
     * Index 16, paired with 1500000 under seller.item.priceRangeLimit, the largest number among
     * these settings. Casting to Number rather than Integer lets any boxed numeric value convert
     * through intValue.
     */
    @Override
    public int getSellerPriceRangeLimit() {
        return ((Number) this.sellerPriceRangeLimit.getValue(this, delegatedProperties[16])).intValue();
    }

    /**
     * Index 8, paired with 15 under the seller.item key, not the activity feed one.
     */
    @Override
    public int getSellerItemsTriggerPageLoadOnItemRemaining() {
        return ((Number) this.sellerItemsTriggerPageLoadOnItemRemaining.getValue(this, delegatedProperties[8])).intValue();
    }

    /**
     * Index 22, paired with 15 under the activityFeed key. It is the same number as
     * getSellerItemsTriggerPageLoadOnItemRemaining but a separate preference, so changing one
     * leaves the other as it is.
     */
    @Override
    public int getTriggerPageLoadOnItemsRemaining() {
        return ((Number) this.triggerPageLoadOnItemsRemaining.getValue(this, delegatedProperties[22])).intValue();
    }

    /**
     * Index 1, paired with true under seller.item.editInventory.enabled.
     */
    @Override
    public boolean isSellerItemEditInventoryEnabled() {
        return ((Boolean) this.sellerItemEditInventoryEnabled.getValue(this, delegatedProperties[1])).booleanValue();
    }

    /**
     * Index 24, under seller.item.addItem.learnAboutSellingLimit.
     */
    @Override
    public String getSellerLearnAboutSellingLimitsURL() {
        return (String) this.sellerLearnAboutSellingLimitsURL.getValue(this, delegatedProperties[24]);
    }

    /**
     * Index 23, under seller.item.activityFeed.learnAboutActivityFeed.
     */
    @Override
    public String getSellerLearnAboutActivityFeedURL() {
        return (String) this.sellerLearnAboutActivityFeedURL.getValue(this, delegatedProperties[23]);
    }

    /**
     * Index 14, paired with 1 under seller.item.priceCloseToZeroLimit.
     */
    @Override
    public int getSellerItemPriceCloseToZeroLimit() {
        return ((Number) this.sellerItemPriceCloseToZeroLimit.getValue(this, delegatedProperties[14])).intValue();
    }

    /**
     * Index 6, paired with true under seller.item.quickFilterCount.enabled.
     */
    @Override
    public boolean isSellerItemQuickFilterCountEnabled() {
        return ((Boolean) this.sellerItemQuickFilterCountEnabled.getValue(this, delegatedProperties[6])).booleanValue();
    }

    /**
     * Index 19, paired with 20 under seller.item.addItem.searchResultsLimit.
     */
    @Override
    public int getSellerISBMSearchResultsLimit() {
        return ((Number) this.sellerISBMSearchResultsLimit.getValue(this, delegatedProperties[19])).intValue();
    }

    /**
     * Index 5, paired with true under seller.item.search.enabled.
     */
    @Override
    public boolean isSellerItemSearchEnabled() {
        return ((Boolean) this.sellerItemSearchEnabled.getValue(this, delegatedProperties[5])).booleanValue();
    }

    /**
     * Index 4, paired with true under seller.item.filter.enabled.
     */
    @Override
    public boolean isSellerItemFilterEnabled() {
        return ((Boolean) this.sellerItemFilterEnabled.getValue(this, delegatedProperties[4])).booleanValue();
    }

    /**
     * Index 13, paired with 100; index 12 is paired with 50, so the lower percentage starts out at
     * twice the upper one.
     */
    @Override
    public int getSellerItemLowerPricePercentage() {
        return ((Number) this.sellerItemLowerPricePercentage.getValue(this, delegatedProperties[13])).intValue();
    }

    /**
     * Index 7, paired with 25 under seller.item.listPageSize; the activity feed page size at index
     * 20 has the same number but its own key.
     */
    @Override
    public int getSellerItemListItemsPerPage() {
        return ((Number) this.sellerItemListItemsPerPage.getValue(this, delegatedProperties[7])).intValue();
    }

    /**
     * Index 17, paired with true under seller.item.addItem.search.enabled; the getter is named
     * with get rather than is, as SellerItemConfig declares it.
     */
    @Override
    public boolean getSellerISBMSearchEnabled() {
        return ((Boolean) this.sellerISBMSearchEnabled.getValue(this, delegatedProperties[17])).booleanValue();
    }

    /**
     * Index 15, paired with 90 under seller.item.priceCloseToZeroPercentage.
     */
    @Override
    public int getSellerItemPriceCloseToZeroPercentage() {
        return ((Number) this.sellerItemPriceCloseToZeroPercentage.getValue(this, delegatedProperties[15])).intValue();
    }

    /**
     * Index 18, paired with true under seller.item.addItem.scan.enabled.
     */
    @Override
    public boolean getSellerISBMScanEnabled() {
        return ((Boolean) this.sellerISBMScanEnabled.getValue(this, delegatedProperties[18])).booleanValue();
    }

    /**
     * Index 21. The field is sellerActivityFeedEnabled, but the reference at 21 is named
     * isSellerActivityFeedEnabled to match the getter rather than the field.
     */
    @Override
    public boolean isSellerActivityFeedEnabled() {
        return ((Boolean) this.sellerActivityFeedEnabled.getValue(this, delegatedProperties[21])).booleanValue();
    }

    /**
     * Index 2, paired with true under seller.item.updatePrice.enabled.
     */
    @Override
    public boolean isSellerItemUpdatePriceEnabled() {
        return ((Boolean) this.sellerItemUpdatePriceEnabled.getValue(this, delegatedProperties[2])).booleanValue();
    }

    /**
     * Index 3, paired with true under seller.item.details.enabled.
     */
    @Override
    public boolean isSellerItemDetailsPageEnabled() {
        return ((Boolean) this.sellerItemDetailsPageEnabled.getValue(this, delegatedProperties[3])).booleanValue();
    }

    /**
     * Index 10, paired with true under seller.item.learn.enabled.
     */
    @Override
    public boolean getSellerItemLearnEnabled() {
        return ((Boolean) this.sellerItemLearnEnabled.getValue(this, delegatedProperties[10])).booleanValue();
    }

    /**
     * Index 12, paired with 50 under seller.item.upperPricePercentage.
     */
    @Override
    public int getSellerItemUpperPricePercentage() {
        return ((Number) this.sellerItemUpperPricePercentage.getValue(this, delegatedProperties[12])).intValue();
    }

    /**
     * Index 11, paired with 10 under seller.item.priceLimit.
     */
    @Override
    public int getSellerItemPriceLimit() {
        return ((Number) this.sellerItemPriceLimit.getValue(this, delegatedProperties[11])).intValue();
    }

    /**
     * Index 20, paired with 25 under seller.item.activityFeed.listPageSize.
     */
    @Override
    public int getSellerActivityFeedItemsPerPage() {
        return ((Number) this.sellerActivityFeedItemsPerPage.getValue(this, delegatedProperties[20])).intValue();
    }

    /**
     * Index 9, under seller.item.learnAboutPriceUpdateURL; the text is returned as stored, with no
     * check of its form.
     */
    @Override
    public String getSellerLearnAboutPriceUpdateURL() {
        return (String) this.sellerLearnAboutPriceUpdateURL.getValue(this, delegatedProperties[9]);
    }
}
