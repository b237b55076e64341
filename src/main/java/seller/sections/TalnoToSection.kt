package seller.sections

/** Image carousel section of a product tile; TalnoToView takes it in setData. */
class TalnoToSection
