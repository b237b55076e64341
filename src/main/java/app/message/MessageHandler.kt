package app.message

/**
 * Marks an activity as a handler of the app's messages; it adds no members of its own.
 */
interface MessageHandler
