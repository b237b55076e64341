package seller.growth

/**
 * The seller growth API, under which SellerGrowthModule registers the provider that the app's
 * dependencies give it.
 */
interface SellerGrowthApi
