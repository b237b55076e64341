package deeplink

/**
 * A capability that replaces every incoming link before the providers match it; with several
 * registered, the last one's [uri] is used.
 */
interface NoGlobal {
    val uri: String
}
