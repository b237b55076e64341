package tilegrid

/**
 * Adapter payload of a grid tile whose selection changed: the tile refreshes only its selection
 * state and skips the full bind.
 */
object PartialBindPayload
