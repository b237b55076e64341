package seller.sections

/** Members-only price row of a product tile; MembersOnlyPriceSectionView takes it in setData. */
class MembersOnlyPriceSection
