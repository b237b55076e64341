package seller.growth.state

/** The badge state that SellerGrowthModule registers. */
class BadgeStateImpl : BadgeState
