/*
 * Builds a table of Kotlin property descriptors for shared icons and illustrations, a singleton
 * instance and a run of theme-aware drawable providers. Of those providers, only
 * defaultIconResource and alternateIconResource stay reachable, through static fields. Everything
 * is done once, in one static block with a fixed order: the descriptor array, then instance, then
 * the providers in listed order. The class declares no methods and no instance fields, so callers
 * only read the public static fields once the JVM has finished that block.
 */
package app.icons.shared;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

/**
 * Final and with only the implicit public no-argument constructor. Every field is static, so no
 * field value depends on which object of this class a caller holds.
 */
public final class SharedUiIcons {
    /**
     * Gets one descriptor per createProperty call in the static block, in listed order: names
     * starting uiSharedIcon come first, then names starting uiSharedIllustration, ninety-six
     * entries in all. Any code that reads entries by position depends on this order. Inserting a
     * name in the middle shifts every later index by one, and removing one shortens the array.
     */
    public static final KProperty<Object>[] properties;
    /**
     * When another class reads this field, the whole static block runs first. That caller
     * therefore sees this object together with every other field of the class already assigned.
     */
    public static final SharedUiIcons instance;
    /**
     * Pairs the theme attribute R.attr.sharedUiIconsAlternateIconResource with the drawable
     * R.drawable.shared_ui_icons_alternate_icon_resource. It is assigned once, after instance and
     * after defaultIconResource.
     */
    public static final ThemedDrawableProvider alternateIconResource;
    /**
     * Pairs the theme attribute R.attr.sharedUiIconsDefaultIconResource with the drawable
     * R.drawable.shared_ui_icons_default_icon_resource. It is assigned once, after instance.
     */
    public static final ThemedDrawableProvider defaultIconResource;

    static {
        // Every call passes this class, a property name, a JVM method descriptor for the getter,
        // and 0. In a descriptor such as
        // getUiSharedIconBag()Ldesign/foundation/utils/drawable/ThemedDrawable;, the empty
        // parentheses mean the getter takes no arguments. The L…; part names the return type
        // design.foundation.utils.drawable.ThemedDrawable, with slashes in place of dots. Each
        // getter name is get plus the property name with its first letter capitalized, so
        // uiSharedIconPin pairs with getUiSharedIconPin.
        properties = new KProperty[] {
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconAffirm", "getUiSharedIconAffirm()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconAlcohol", "getUiSharedIconAlcohol()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconApparel", "getUiSharedIconApparel()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconArFashion", "getUiSharedIconArFashion()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconArrowUpLeft", "getUiSharedIconArrowUpLeft()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconAutoCenter", "getUiSharedIconAutoCenter()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconBag", "getUiSharedIconBag()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconBakery", "getUiSharedIconBakery()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconBottle", "getUiSharedIconBottle()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconCardGift", "getUiSharedIconCardGift()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconCartArrow", "getUiSharedIconCartArrow()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconClockOut", "getUiSharedIconClockOut()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconColdFood", "getUiSharedIconColdFood()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconDeli", "getUiSharedIconDeli()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconDirection", "getUiSharedIconDirection()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconEbook", "getUiSharedIconEbook()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconGarden", "getUiSharedIconGarden()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconGasStation", "getUiSharedIconGasStation()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconHeartingSelected", "getUiSharedIconHeartingSelected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconHeartingUnselected", "getUiSharedIconHeartingUnselected()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconMap", "getUiSharedIconMap()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconMarketplace", "getUiSharedIconMarketplace()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconMinusLarge", "getUiSharedIconMinusLarge()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconMinusSmall", "getUiSharedIconMinusSmall()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconMoneyServices", "getUiSharedIconMoneyServices()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPackageFedex", "getUiSharedIconPackageFedex()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPet", "getUiSharedIconPet()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPharmacy", "getUiSharedIconPharmacy()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPiggybank", "getUiSharedIconPiggybank()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPlane", "getUiSharedIconPlane()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPriceFillBlue", "getUiSharedIconPriceFillBlue()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconProSellerBadge", "getUiSharedIconProSellerBadge()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconReorder", "getUiSharedIconReorder()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconRewardClockwise", "getUiSharedIconRewardClockwise()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconRugClean", "getUiSharedIconRugClean()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconShieldLines", "getUiSharedIconShieldLines()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconShieldProtect", "getUiSharedIconShieldProtect()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconShuffle", "getUiSharedIconShuffle()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconStarFilledCircle", "getUiSharedIconStarFilledCircle()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSubscribe", "getUiSharedIconSubscribe()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconTagCircle", "getUiSharedIconTagCircle()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconTrend", "getUiSharedIconTrend()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconWarning", "getUiSharedIconWarning()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconWeeklyAd", "getUiSharedIconWeeklyAd()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconVision", "getUiSharedIconVision()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSparkPetalClip", "getUiSharedIconSparkPetalClip()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSpinnerCollapse", "getUiSharedIconSpinnerCollapse()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSpinnerInfinite", "getUiSharedIconSpinnerInfinite()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSpinnerStatic", "getUiSharedIconSpinnerStatic()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconMapBlip", "getUiSharedIconMapBlip()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPhone", "getUiSharedIconPhone()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPin", "getUiSharedIconPin()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconEbtCard", "getUiSharedIconEbtCard()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconLargeStarEmpty", "getUiSharedIconLargeStarEmpty()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconLargeStarFill", "getUiSharedIconLargeStarFill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconLargeStarHalfFill", "getUiSharedIconLargeStarHalfFill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconPlusLarge", "getUiSharedIconPlusLarge()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconRatingbarStar", "getUiSharedIconRatingbarStar()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconRatingbarStarFill", "getUiSharedIconRatingbarStarFill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSmallStarEmpty", "getUiSharedIconSmallStarEmpty()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSmallStarFill", "getUiSharedIconSmallStarFill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSmallStarHalfFill", "getUiSharedIconSmallStarHalfFill()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconSustainabilityBetterPlanet", "getUiSharedIconSustainabilityBetterPlanet()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconThumbDownFilled", "getUiSharedIconThumbDownFilled()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconThumbUpFilled", "getUiSharedIconThumbUpFilled()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconUpTrend", "getUiSharedIconUpTrend()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIconWPlus", "getUiSharedIconWPlus()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCar", "getUiSharedIllustrationCar()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardAmex", "getUiSharedIllustrationCardAmex()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardCarnet", "getUiSharedIllustrationCardCarnet()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardDiscover", "getUiSharedIllustrationCardDiscover()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardDiscoverDark", "getUiSharedIllustrationCardDiscoverDark()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardEbt", "getUiSharedIllustrationCardEbt()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardGift", "getUiSharedIllustrationCardGift()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardMastercard", "getUiSharedIllustrationCardMastercard()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardSams", "getUiSharedIllustrationCardSams()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardSamsMastercard", "getUiSharedIllustrationCardSamsMastercard()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardVisa", "getUiSharedIllustrationCardVisa()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardWalmart", "getUiSharedIllustrationCardWalmart()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationCardWalmartMastercard", "getUiSharedIllustrationCardWalmartMastercard()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorBandaid", "getUiSharedIllustrationErrorBandaid()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorTrafficCone", "getUiSharedIllustrationErrorTrafficCone()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNetworkDevice", "getUiSharedIllustrationErrorNetworkDevice()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNetworkRouter", "getUiSharedIllustrationErrorNetworkRouter()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNetworkSign", "getUiSharedIllustrationErrorNetworkSign()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNetworkTower", "getUiSharedIllustrationErrorNetworkTower()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNotFoundSearch", "getUiSharedIllustrationErrorNotFoundSearch()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNotFoundTv", "getUiSharedIllustrationErrorNotFoundTv()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationErrorNotFoundWalking", "getUiSharedIllustrationErrorNotFoundWalking()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationNoReviews", "getUiSharedIllustrationNoReviews()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationNotFoundReviews", "getUiSharedIllustrationNotFoundReviews()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationNotFoundSearch", "getUiSharedIllustrationNotFoundSearch()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationReviewsNotAvailable", "getUiSharedIllustrationReviewsNotAvailable()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationRibbons", "getUiSharedIllustrationRibbons()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationStorefront", "getUiSharedIllustrationStorefront()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SharedUiIcons.class, "uiSharedIllustrationWaitingRoom", "getUiSharedIllustrationWaitingRoom()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
        };

        // This is created after properties and before any provider. While the implicit constructor
        // runs, properties is filled, but defaultIconResource and alternateIconResource are still
        // null. That constructor touches neither of them.
        instance = new SharedUiIcons();

        // Only two of these providers are kept in fields; the rest are built and discarded.
        new ThemedDrawableProvider(2130971652, 2131232269);
        // Each provider in this run is constructed exactly once, in this order, during class
        // initialization. If any constructor call throws, the JVM wraps the exception in
        // ExceptionInInitializerError, and every later use of SharedUiIcons fails with
        // NoClassDefFoundError. So one failing provider makes every field of the class
        // unreachable.
        new ThemedDrawableProvider(2130971653, 2131232270);
        new ThemedDrawableProvider(2130971654, 2131232271);
        new ThemedDrawableProvider(2130971655, 2131232272);
        new ThemedDrawableProvider(2130971656, 2131232273);
        new ThemedDrawableProvider(2130971657, 2131232193);
        new ThemedDrawableProvider(2130971665, 2131232194);
        new ThemedDrawableProvider(2130971658, 2131232196);
        new ThemedDrawableProvider(2130971659, 2131232197);
        new ThemedDrawableProvider(2130971660, 2131232198);
        // This field is static final, so it must be assigned exactly once on the static block's
        // single path. Deleting or duplicating this assignment is a compile error.
        defaultIconResource = new ThemedDrawableProvider(R.attr.sharedUiIconsDefaultIconResource, R.drawable.shared_ui_icons_default_icon_resource);
        // Unlike the calls around it, this one and the previous one take their ids from the R.attr
        // and R.drawable constants rather than from literal ints. The first read of either field
        // from elsewhere runs the whole block, so it pays for all the descriptors and every
        // provider construction.
        alternateIconResource = new ThemedDrawableProvider(R.attr.sharedUiIconsAlternateIconResource, R.drawable.shared_ui_icons_alternate_icon_resource);
        new ThemedDrawableProvider(2130971663, 2131232204);
        new ThemedDrawableProvider(2130971664, 2131232205);
        new ThemedDrawableProvider(2130971666, 2131232200);
        new ThemedDrawableProvider(2130971667, 2131232201);
        new ThemedDrawableProvider(2130971668, 2131232203);
        new ThemedDrawableProvider(2130971669, 2131232206);
        new ThemedDrawableProvider(2130971670, 2131232169);
        new ThemedDrawableProvider(2130971671, 2131232192);
        // This is the last statement of the static block. Only when the block completes normally
        // is the class marked initialized, and the JVM then makes every field assigned here
        // visible to all threads without further synchronization.
        new ThemedDrawableProvider(2130971672, 2131232323);
    }
}
