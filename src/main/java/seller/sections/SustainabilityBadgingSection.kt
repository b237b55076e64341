package seller.sections

/** Sustainability badge row of a product tile; SustainabilityBadgingView takes it in setData. */
class SustainabilityBadgingSection
