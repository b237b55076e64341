package seller.sections

/** Store status row of a product tile (the row's tap action); StoreStatusSectionView takes it in setData. */
class Action
