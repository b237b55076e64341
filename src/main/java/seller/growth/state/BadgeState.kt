package seller.growth.state

/** The seller growth badge state, as SellerGrowthModule registers it. */
interface BadgeState
