package app.activityevents

/**
 * Marks an activity as a handler of activity events; it adds no members of its own.
 */
interface ActivityEventHandler
