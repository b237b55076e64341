package seller.sections

/** Free-trial services offer row of a product tile; FreeTrialServicesView takes it in setData. */
class FreeTrialServicesSection
