package seller.sections

/** Icon of a tile section row; FreeTrialServicesView takes it in setOfferIcon. */
class IconResource
