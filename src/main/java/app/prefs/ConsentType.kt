package app.prefs

/**
 * The entries a [LocalStore] keeps, each under its own preference key. The order matters: the
 * consent backup in app.challenge.steps.ConsentManager tells an entry's value kind by its ordinal
 * (the storage flag is a boolean, the resume counter an int, the others strings).
 */
enum class ConsentType(val key: String) {
    /** Whether the stored values still wait to be moved into the consent cache. */
    STORAGE_ENABLED("storage_enabled"),

    /** The user id that queued events are reported under. */
    USER_ID("user_id"),

    /** The last exception logged for a source. */
    EXCEPTION("exception"),

    /** How many times the app has come back from the background. */
    RESUME_COUNTER("resume_counter"),
}
