package locationaccuracy

/**
 * The selectionType of the location accuracy nudge config and summary, read from parcels by
 * constant name. Only the fallback is named in the app.
 */
enum class DefaultStoreOptions {
    UNKNOWN,
}
