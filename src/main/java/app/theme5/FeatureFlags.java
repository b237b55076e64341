package app.theme5;

import app.context.DrawableSource;
import app.context.ThemedDrawableProvider;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class FeatureFlags {
    /**
     * One property entry per themed icon getter, each with the property name and its JVM getter
     * descriptor returning ThemedDrawable. Getters below read entries by position, so inserting,
     * removing or reordering entries shifts every later index. There are 64 entries, indexes 0 to
     * 63.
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
     * Single shared instance; the getters pass it as the owner when reading each provider.
     */
    public static final FeatureFlags instance = new FeatureFlags();

    // Each provider pairs a theme attribute id with a drawable resource id.
    public static final ThemedDrawableProvider blackBorderSquare = new ThemedDrawableProvider(2130971118, 2131231988);

    public static final ThemedDrawableProvider catalogNav = new ThemedDrawableProvider(2130971121, 2131231991);

    public static final ThemedDrawableProvider errorOutline = new ThemedDrawableProvider(2130971126, 2131231995);

    public static final ThemedDrawableProvider filter = new ThemedDrawableProvider(2130971127, 2131231996);

    public static final ThemedDrawableProvider icCompose = new ThemedDrawableProvider(2130971136, 2131232005);

    public static final ThemedDrawableProvider icQuateMex = new ThemedDrawableProvider(2130971137, 2131232006);

    public static final ThemedDrawableProvider listImagePlaceholder = new ThemedDrawableProvider(2130971138, 2131232009);

    public static final ThemedDrawableProvider lockError = new ThemedDrawableProvider(2130971139, 2131232010);

    public static final ThemedDrawableProvider noItem = new ThemedDrawableProvider(2130971146, 2131232018);

    public static final ThemedDrawableProvider noMessages = new ThemedDrawableProvider(2130971147, 2131232019);

    public static final ThemedDrawableProvider noNotifications = new ThemedDrawableProvider(2130971148, 2131232020);

    public static final ThemedDrawableProvider noOrders = new ThemedDrawableProvider(2130971149, 2131232021);

    public static final ThemedDrawableProvider profilePicPlaceholder = new ThemedDrawableProvider(2130971153, 2131232025);

    public static final ThemedDrawableProvider searchPageError = new ThemedDrawableProvider(2130971163, 2131232036);

    public static final ThemedDrawableProvider searchViewDarkBackground = new ThemedDrawableProvider(2130971165, 2131232038);

    public static final ThemedDrawableProvider searchViewDisabledBackground = new ThemedDrawableProvider(2130971166, 2131232039);

    public static final ThemedDrawableProvider marketFlag = new ThemedDrawableProvider(2130971140, 2131232012);

    public static final ThemedDrawableProvider flagFill = new ThemedDrawableProvider(2130971249, 2131231283);

    public static final ThemedDrawableProvider unflag = new ThemedDrawableProvider(2130971171, 2131232007);

    public static final ThemedDrawableProvider commonClose = new ThemedDrawableProvider(2130971246, 2131231533);

    /**
     * Index 3 must stay the sellerCommonIconCatalogNav entry.
     */
    public final DrawableSource getCatalogNav() {
        return (DrawableSource) catalogNav.getValue(this, iconProperties[3]);
    }

    /**
     * Index 18 must stay the sellerCommonIconListImagePlaceholder entry. The cast throws
     * ClassCastException if the provider yields anything other than a DrawableSource.
     */
    public final DrawableSource getListImagePlaceholder() {
        return (DrawableSource) listImagePlaceholder.getValue(this, iconProperties[18]);
    }

    /**
     * Index 19 must stay the sellerCommonIconLockError entry, next after the placeholder.
     */
    public final DrawableSource getLockError() {
        return (DrawableSource) lockError.getValue(this, iconProperties[19]);
    }

    /**
     * Index 25 must stay the sellerCommonIconNoItem entry. Five entries sit between it and
     * LockError.
     */
    public final DrawableSource getNoItem() {
        return (DrawableSource) noItem.getValue(this, iconProperties[25]);
    }

    /**
     * The inbox's compose action icon: index 16, the sellerCommonIconIcCompose entry.
     */
    public final DrawableSource getIcCompose() {
        return (DrawableSource) icCompose.getValue(this, iconProperties[16]);
    }

    /**
     * The empty conversation list's icon: index 26, the sellerCommonIconNoMessages entry.
     */
    public final DrawableSource getNoMessages() {
        return (DrawableSource) noMessages.getValue(this, iconProperties[26]);
    }

    /**
     * Index 28 must stay the sellerCommonIconNoOrders entry, the empty order list's icon.
     */
    public final DrawableSource getNoOrders() {
        return (DrawableSource) noOrders.getValue(this, iconProperties[28]);
    }

    /**
     * The empty-state image of the seller lists: index 27, the sellerCommonIconNoNotifications
     * entry.
     */
    public final DrawableSource getEmptyStateImage() {
        return (DrawableSource) noNotifications.getValue(this, iconProperties[27]);
    }

    /**
     * Index 56 must stay the sellerSharedIconFlagFill entry, after the two bottom-nav entries at
     * 54 and 55.
     */
    public final DrawableSource getFlagFill() {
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
        return (DrawableSource) profilePicPlaceholder.getValue(this, iconProperties[32]);
    }

}
