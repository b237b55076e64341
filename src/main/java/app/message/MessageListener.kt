package app.message

/** Listener for in-app message events that the messaging module registers. */
interface MessageListener
