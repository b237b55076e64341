package seller.growth.state

/** The seller growth tag state, as SellerGrowthModule registers it (a NumberFormatter). */
interface TagState
