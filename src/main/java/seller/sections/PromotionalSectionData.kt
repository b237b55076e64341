package seller.sections

/** Promotional row of a product tile; PromotionalSectionView takes it in setData. */
class PromotionalSectionData
