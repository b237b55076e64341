package seller.growth.defaults

/** The seller growth defaults, as the module's dependencies provide them. */
interface DefaultsApi
