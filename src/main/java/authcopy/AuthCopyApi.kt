package authcopy

/**
 * The host app's copy for the auth screens that it may replace; the phone collector reads its
 * headline and subtitle from here.
 */
interface AuthCopyApi {
    fun phoneCollectorTitle(): String

    fun phoneCollectorSubtitle(): String
}
