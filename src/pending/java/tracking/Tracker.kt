package tracking

/**
 * Marker of tracker types (such as the default no-op tracker); it declares no members.
 */
interface Tracker
