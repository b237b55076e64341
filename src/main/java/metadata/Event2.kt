package metadata

/**
 * The kind of event that an event node's metadata may hold: span starts and completions, page-load
 * events and the like.
 */
interface Event2
