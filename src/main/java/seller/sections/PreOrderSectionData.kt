package seller.sections

/** Pre-order row of a product tile; PreOrderView takes it in setData. */
class PreOrderSectionData
