package seller.sections

/** Sampling price row of a product tile; ProductSamplingPriceSectionView takes it in setData. */
class SamplingPriceSection
