package contentview

/**
 * Optional hook that a base activity calls while it builds its container, before the content is
 * set. Without a registration the call is skipped.
 */
interface ContentViewProvider {
    fun createContentView()
}
