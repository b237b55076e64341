/*
 * Serves themed drawables through delegated properties. A static table of KProperty descriptors
 * names every icon, and static ThemedDrawableProvider fields hold the resources. Each getter on
 * the singleton calls its provider's getValue with this object and the descriptor at a fixed table
 * index, then casts the result to DrawableSource. The getters and the table are linked only by
 * those literal indices, so the order of the table is part of the contract between them.
 */
package app.theme5;

import app.context.DrawableSource;
import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

/**
 * Its fields are all static. The getters are instance methods, and each passes its receiver (for
 * example instance) to getValue as the owner of the property.
 */
public final class FeatureFlags {
    /**
     * Holds 64 descriptors, each built from this class, a property name, the JVM signature of its
     * getter returning ThemedDrawable, and 0. Getters read indices 3, 16, 18, 19, 25, 26, 27, 28,
     * 32, 56 and 57. Appending at the end keeps all of them valid. Inserting or removing an entry
     * before 57 shifts every later index and hands providers the wrong descriptor. The last entry,
     * index 63, is sellerCommonIconCommonClose.
     */
    public static final KProperty<Object>[] iconProperties = new KProperty[]{
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconBlackBorderSquare", "getSellerCommonIconBlackBorderSquare()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconBrandBackground", "getSellerCommonIconBrandBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconButtonUnderline", "getSellerCommonIconButtonUnderline()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconCatalogNav", "getSellerCommonIconCatalogNav()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconCatalogSelected", "getSellerCommonIconCatalogSelected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconCatalogUnselectedIcon", "getSellerCommonIconCatalogUnselectedIcon()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconErrorOutline", "getSellerCommonIconErrorOutline()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconFilter", "getSellerCommonIconFilter()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconFilterCircleBackground", "getSellerCommonIconFilterCircleBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconFilterRadioButton", "getSellerCommonIconFilterRadioButton()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconFilterRangeErrorBackground", "getSellerCommonIconFilterRangeErrorBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconFilterRange", "getSellerCommonIconFilterRange()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconFilterViewBackground", "getSellerCommonIconFilterViewBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconHomeNav", "getSellerCommonIconHomeNav()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconHomeSelected", "getSellerCommonIconHomeSelected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconIcCatalog", "getSellerCommonIconIcCatalog()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconIcCompose", "getSellerCommonIconIcCompose()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconIcQuateMex", "getSellerCommonIconIcQuateMex()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconListImagePlaceholder", "getSellerCommonIconListImagePlaceholder()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconLockError", "getSellerCommonIconLockError()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconMarketplace", "getSellerCommonIconMarketplace()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconMenuIconNav", "getSellerCommonIconMenuIconNav()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconMenuSelected", "getSellerCommonIconMenuSelected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconMessageNav", "getSellerCommonIconMessageNav()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconMessageSelected", "getSellerCommonIconMessageSelected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconNoItem", "getSellerCommonIconNoItem()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconNoMessages", "getSellerCommonIconNoMessages()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconNoNotifications", "getSellerCommonIconNoNotifications()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconNoOrders", "getSellerCommonIconNoOrders()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconOrdersNav", "getSellerCommonIconOrdersNav()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconOrdersSelected", "getSellerCommonIconOrdersSelected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconProfilePic", "getSellerCommonIconProfilePic()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconProfilePicPlaceholder", "getSellerCommonIconProfilePicPlaceholder()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconProfilePicPlaceholderLongPath", "getSellerCommonIconProfilePicPlaceholderLongPath()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconRectangleWithBlackOutline", "getSellerCommonIconRectangleWithBlackOutline()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconRectangleWithRadiusShape", "getSellerCommonIconRectangleWithRadiusShape()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconScopeBackground", "getSellerCommonIconScopeBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconScopeClickBackground", "getSellerCommonIconScopeClickBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconSearchBarBackground", "getSellerCommonIconSearchBarBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconSearchPageError", "getSellerCommonIconSearchPageError()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconSearchViewBackground", "getSellerCommonIconSearchViewBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconSearchViewDarkBackground", "getSellerCommonIconSearchViewDarkBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconSearchViewDisabledBackground", "getSellerCommonIconSearchViewDisabledBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconShimmerOutline", "getSellerCommonIconShimmerOutline()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconSkeletonRectangleShape", "getSellerCommonIconSkeletonRectangleShape()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconTrailingIcon", "getSellerCommonIconTrailingIcon()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconTranslucentBackground", "getSellerCommonIconTranslucentBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconUnreadBackground", "getSellerCommonIconUnreadBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconWalmartSpark", "getSellerCommonIconWalmartSpark()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconMarketFlag", "getSellerCommonIconMarketFlag()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconScannerFillFrame", "getSellerCommonIconScannerFillFrame()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconScannerHoldStill", "getSellerCommonIconScannerHoldStill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconScannerLight", "getSellerCommonIconScannerLight()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconConfirmCheck", "getSellerCommonIconConfirmCheck()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconBottomNavSearch", "getSellerSharedIconBottomNavSearch()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconBottomNavAccount", "getSellerSharedIconBottomNavAccount()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconFlagFill", "getSellerSharedIconFlagFill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconUnflag", "getSellerCommonIconUnflag()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconIcComment", "getSellerSharedIconIcComment()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconUiSharedPlaceHolder", "getSellerSharedIconUiSharedPlaceHolder()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedShapeUiSharedPlaceHolderText", "getSellerSharedShapeUiSharedPlaceHolderText()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconLdClose", "getSellerSharedIconLdClose()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerSharedIconRoundTabBackground", "getSellerSharedIconRoundTabBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(FeatureFlags.class, "sellerCommonIconCommonClose", "getSellerCommonIconCommonClose()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)
    };
    /**
     * Static fields initialise from top to bottom. The descriptor table is therefore complete
     * before this singleton is built, and the provider fields below are assigned in the same class
     * initialisation, before any outside caller can reach a getter.
     */
    public static final FeatureFlags instance = new FeatureFlags();

    // Each provider pairs a theme attribute id with a drawable resource id.
    public static final ThemedDrawableProvider blackBorderSquare = new ThemedDrawableProvider(R.attr.featureFlagsBlackBorderSquare, R.drawable.feature_flags_black_border_square);

    /**
     * Read by getCatalogNav with descriptor index 3; index 4 is CatalogSelected, so the two must
     * not be swapped.
     */
    public static final ThemedDrawableProvider catalogNav = new ThemedDrawableProvider(R.attr.featureFlagsCatalogNav, R.drawable.catalog_entry_catalog_nav);

    /**
     * Its matching descriptor, sellerCommonIconErrorOutline, is at index 6, so a getter for it
     * would pass iconProperties[6].
     */
    public static final ThemedDrawableProvider errorOutline = new ThemedDrawableProvider(R.attr.featureFlagsErrorOutline, R.drawable.feature_flags_error_outline);

    /**
     * Its matching descriptor is index 7; entries 8 to 12 are other Filter variants, so only 7 is
     * the plain sellerCommonIconFilter.
     */
    public static final ThemedDrawableProvider filter = new ThemedDrawableProvider(R.attr.featureFlagsFilter, R.drawable.feature_flags_filter);

    /**
     * Read by getIcCompose with index 16.
     */
    public static final ThemedDrawableProvider icCompose = new ThemedDrawableProvider(R.attr.featureFlagsIcCompose, R.drawable.feature_flags_ic_compose);

    /**
     * Its matching descriptor, sellerCommonIconIcQuateMex, is at index 17, between IcCompose at 16
     * and ListImagePlaceholder at 18.
     */
    public static final ThemedDrawableProvider icQuateMex = new ThemedDrawableProvider(R.attr.featureFlagsIcQuateMex, R.drawable.feature_flags_ic_quate_mex);

    /**
     * Read by getListImagePlaceholder with index 18.
     */
    public static final ThemedDrawableProvider listImagePlaceholder = new ThemedDrawableProvider(R.attr.featureFlagsListImagePlaceholder, R.drawable.feature_flags_list_image_placeholder);

    /**
     * Read by getLockError with index 19.
     */
    public static final ThemedDrawableProvider lockError = new ThemedDrawableProvider(R.attr.featureFlagsLockError, R.drawable.feature_flags_lock_error);

    /**
     * Read by getNoItem with index 25.
     */
    public static final ThemedDrawableProvider noItem = new ThemedDrawableProvider(R.attr.featureFlagsNoItem, R.drawable.feature_flags_no_item);

    /**
     * Read by getNoMessages with index 26.
     */
    public static final ThemedDrawableProvider noMessages = new ThemedDrawableProvider(R.attr.featureFlagsNoMessages, R.drawable.feature_flags_no_messages);

    /**
     * Read by getEmptyStateImage rather than by a getter named after it, using index 27,
     * sellerCommonIconNoNotifications.
     */
    public static final ThemedDrawableProvider noNotifications = new ThemedDrawableProvider(R.attr.featureFlagsNoNotifications, R.drawable.feature_flags_no_notifications);

    /**
     * Read by getNoOrders with index 28.
     */
    public static final ThemedDrawableProvider noOrders = new ThemedDrawableProvider(R.attr.featureFlagsNoOrders, R.drawable.feature_flags_no_orders);

    /**
     * Read by getProfilePicPlaceholder with index 32, not 31 (ProfilePic) or 33 (the LongPath
     * variant).
     */
    public static final ThemedDrawableProvider profilePicPlaceholder = new ThemedDrawableProvider(R.attr.featureFlagsProfilePicPlaceholder, R.drawable.feature_flags_profile_pic_placeholder);

    /**
     * Its matching descriptor, sellerCommonIconSearchPageError, is at index 39.
     */
    public static final ThemedDrawableProvider searchPageError = new ThemedDrawableProvider(R.attr.featureFlagsSearchPageError, R.drawable.feature_flags_search_page_error);

    /**
     * Its matching descriptor is index 41; index 40 is the plain SearchViewBackground.
     */
    public static final ThemedDrawableProvider searchViewDarkBackground = new ThemedDrawableProvider(R.attr.featureFlagsSearchViewDarkBackground, R.drawable.feature_flags_search_view_dark_background);

    /**
     * Its matching descriptor, sellerCommonIconSearchViewDisabledBackground, is at index 42.
     */
    public static final ThemedDrawableProvider searchViewDisabledBackground = new ThemedDrawableProvider(R.attr.featureFlagsSearchViewDisabledBackground, R.drawable.feature_flags_search_view_disabled_background);

    /**
     * Its matching descriptor, sellerCommonIconMarketFlag, is at index 49.
     */
    public static final ThemedDrawableProvider marketFlag = new ThemedDrawableProvider(R.attr.featureFlagsMarketFlag, R.drawable.feature_flags_market_flag);

    /**
     * Read by getFlagFill with index 56, whose descriptor name has the sellerShared prefix rather
     * than sellerCommon.
     */
    public static final ThemedDrawableProvider flagFill = new ThemedDrawableProvider(R.attr.featureFlagsFlagFill, R.drawable.feature_flags_flag_fill);

    /**
     * Read by getUnflag with index 57, a sellerCommon entry placed among sellerShared entries.
     */
    public static final ThemedDrawableProvider unflag = new ThemedDrawableProvider(R.attr.featureFlagsUnflag, R.drawable.feature_flags_unflag);

    /**
     * Its matching descriptor is index 63, the last entry in the table.
     */
    public static final ThemedDrawableProvider commonClose = new ThemedDrawableProvider(R.attr.featureFlagsCommonClose, R.drawable.feature_flags_common_close);

    /**
     * Index 3 must stay the sellerCommonIconCatalogNav entry.
     */
    public final DrawableSource getCatalogNav() {
        // The provider receives this object as owner. The cast throws ClassCastException if
        // getValue returns any type other than DrawableSource.
        return (DrawableSource) catalogNav.getValue(this, iconProperties[3]);
    }

    public final DrawableSource getListImagePlaceholder() {
        // Index 18 pairs with listImagePlaceholder. Being off by one in either direction would
        // pass the IcQuateMex (17) or LockError (19) descriptor instead.
        return (DrawableSource) listImagePlaceholder.getValue(this, iconProperties[18]);
    }

    public final DrawableSource getLockError() {
        // Index 19 pairs with lockError; index 20 would be the Marketplace descriptor.
        return (DrawableSource) lockError.getValue(this, iconProperties[19]);
    }

    public final DrawableSource getNoItem() {
        // Index 25 is sellerCommonIconNoItem. Its neighbours, 24 and 26, are MessageSelected and
        // NoMessages.
        return (DrawableSource) noItem.getValue(this, iconProperties[25]);
    }

    /**
     * The inbox's compose action icon: index 16, the sellerCommonIconIcCompose entry.
     */
    public final DrawableSource getIcCompose() {
        // If getValue returns null, the cast lets it through unchanged, so callers can receive
        // null.
        return (DrawableSource) icCompose.getValue(this, iconProperties[16]);
    }

    /**
     * The empty conversation list's icon: index 26, the sellerCommonIconNoMessages entry.
     */
    public final DrawableSource getNoMessages() {
        // The empty-state getters for messages, notifications and orders use the consecutive
        // indices 26, 27 and 28, so those three entries must keep their relative order.
        return (DrawableSource) noMessages.getValue(this, iconProperties[26]);
    }

    /**
     * Index 28 must stay the sellerCommonIconNoOrders entry, the empty order list's icon.
     */
    public final DrawableSource getNoOrders() {
        // The index is never checked against the field, so pairing another provider with 28 would
        // still compile; the pairing that holds here is noOrders with 28.
        return (DrawableSource) noOrders.getValue(this, iconProperties[28]);
    }

    /**
     * The empty-state image of the seller lists: index 27, the sellerCommonIconNoNotifications
     * entry.
     */
    public final DrawableSource getEmptyStateImage() {
        // Pairs the noNotifications provider with descriptor 27, so the getter name and the
        // property name differ, and renaming one does not update the other.
        return (DrawableSource) noNotifications.getValue(this, iconProperties[27]);
    }

    public final DrawableSource getFlagFill() {
        // Index 56 is the only sellerShared descriptor that any getter here reads.
        return (DrawableSource) flagFill.getValue(this, iconProperties[56]);
    }

    /**
     * Index 57 must stay the sellerCommonIconUnflag entry, right after FlagFill.
     */
    public final DrawableSource getUnflag() {
        return (DrawableSource) unflag.getValue(this, iconProperties[57]);
    }

    /**
     * Index 32 must stay the sellerCommonIconProfilePicPlaceholder entry, after ProfilePic at 31.
     */
    public final DrawableSource getProfilePicPlaceholder() {
        // Index 33 holds the ProfilePicPlaceholderLongPath variant, so a step of one too far still
        // yields a descriptor with a similar name but a different icon.
        return (DrawableSource) profilePicPlaceholder.getValue(this, iconProperties[32]);
    }

}
