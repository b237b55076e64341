package reflect

/**
 * An argument that a fragment hands to its content delegate providers; ServiceFinder gives each
 * provider the first one of its arguments class.
 */
interface ServiceType
