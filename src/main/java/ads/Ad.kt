package ads

/** The base of the ad models that a display-ad response can carry. */
abstract class Ad
