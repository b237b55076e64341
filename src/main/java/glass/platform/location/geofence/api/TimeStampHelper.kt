package glass.platform.location.geofence.api

/**
 * Holds no members.
 */
object TimeStampHelper
