package badges

/**
 * Badge keys, matched by name ignoring case; a key that matches none is UNKNOWN.
 */
enum class DefaultStoreOptions {
    UNKNOWN,
}
