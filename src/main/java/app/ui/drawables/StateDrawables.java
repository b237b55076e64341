/*
 * Declares fourteen static ThemedDrawableProvider values for status screens: generic and network
 * errors, not-found results and review states. Each value pairs a theme attribute with a drawable
 * resource, so the icon can follow the current theme while keeping a fallback. The class holds no
 * instance data. Its private constructor and single INSTANCE exist only to hold the static fields.
 * The properties array records Kotlin getter metadata for the same fourteen entries, in the same
 * order as the fields.
 */
package app.ui.drawables;

import app.context.ThemedDrawableProvider;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class StateDrawables {

    /**
     * Entries follow the field declaration order, from index 0 for genericBandaid to index 13 for
     * noReviews. Each descriptor names a getter returning a ThemedDrawable rather than the
     * ThemedDrawableProvider the fields hold.
     */
    public static final KProperty<Object>[] properties = new KProperty[] {ScheduledExecutorProvider.createProperty(StateDrawables.class, "GenericBandaid", "getGenericBandaid()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "GenericTrafficCone", "getGenericTrafficCone()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NetworkBandaid", "getNetworkBandaid()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NetworkDevice", "getNetworkDevice()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NetworkRouter", "getNetworkRouter()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NetworkSign", "getNetworkSign()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NetworkTower", "getNetworkTower()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NotFoundSearch", "getNotFoundSearch()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NotFoundTv", "getNotFoundTv()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NotFoundWalking", "getNotFoundWalking()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NotFoundSearchResults", "getNotFoundSearchResults()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NotFoundReviewsResults", "getNotFoundReviewsResults()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "ReviewsAreNotAvailable", "getReviewsAreNotAvailable()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(StateDrawables.class, "NoReviews", "getNoReviews()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};

    /**
     * INSTANCE is the only object of this class, because the constructor is private and every
     * field is static.
     */
    public static final StateDrawables INSTANCE = new StateDrawables();

    // Each entry pairs a theme attribute with its fallback drawable.
    public static final ThemedDrawableProvider genericBandaid = new ThemedDrawableProvider(R.attr.appViewGenericErrorIcon1, R.drawable.ic_network_bandaid);

    /**
     * Each provider is created once during class initialization and then shared by every caller.
     */
    public static final ThemedDrawableProvider genericTrafficCone = new ThemedDrawableProvider(R.attr.appViewGenericErrorIcon2, R.drawable.ic_generic_traffic_cone);

    public static final ThemedDrawableProvider networkBandaid = new ThemedDrawableProvider(R.attr.appViewNetworkErrorIcon1, R.drawable.ic_network_bandaid);

    public static final ThemedDrawableProvider networkDevice = new ThemedDrawableProvider(R.attr.appViewNetworkErrorIcon2, R.drawable.ic_network_device);

    /**
     * networkRouter, networkSign and networkTower take the appViewNetworkDownIcon attributes 1 to
     * 3 in order. The two network-error entries above use a separate attribute pair.
     */
    public static final ThemedDrawableProvider networkRouter = new ThemedDrawableProvider(R.attr.appViewNetworkDownIcon1, R.drawable.ic_network_router);

    public static final ThemedDrawableProvider networkSign = new ThemedDrawableProvider(R.attr.appViewNetworkDownIcon2, R.drawable.ic_network_sign);

    public static final ThemedDrawableProvider networkTower = new ThemedDrawableProvider(R.attr.appViewNetworkDownIcon3, R.drawable.ic_network_tower);

    public static final ThemedDrawableProvider notFoundSearch = new ThemedDrawableProvider(R.attr.appViewNotFoundSearchIcon, R.drawable.ic_not_found_search);

    public static final ThemedDrawableProvider notFoundTv = new ThemedDrawableProvider(R.attr.appViewNotFoundTvIcon, R.drawable.ic_not_found_tv);

    public static final ThemedDrawableProvider notFoundWalking = new ThemedDrawableProvider(R.attr.appViewNotFoundWalkingIcon, R.drawable.ic_not_found_walking);

    /**
     * The search-results and reviews-results entries use their own attributes, separate from
     * notFoundSearch, so a theme can style them apart.
     */
    public static final ThemedDrawableProvider notFoundSearchResults = new ThemedDrawableProvider(R.attr.appViewNotFoundSearchResultsIcon, R.drawable.ic_not_found_search_results);

    public static final ThemedDrawableProvider notFoundReviewsResults = new ThemedDrawableProvider(R.attr.appViewNotFoundReviewsIcon, R.drawable.ic_not_found_reviews);

    public static final ThemedDrawableProvider reviewsAreNotAvailable = new ThemedDrawableProvider(R.attr.appViewReviewsAreNotAvailableIcon, R.drawable.ic_reviews_are_not_available);

    public static final ThemedDrawableProvider noReviews = new ThemedDrawableProvider(R.attr.appViewNoReviewsIcon, R.drawable.ic_noreviews);

    /**
     * Empty and private, so creating INSTANCE does no work and no second instance can be made.
     */
    private StateDrawables() {
    }
}
