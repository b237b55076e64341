package app.message

/** Marks an activity that the in-app messaging does not track and shows no messages on. */
interface UntrackedActivity
