package headers

import app.ui.state.StringPredicate
import java.util.regex.Pattern

/**
 * Tells whether a host is one of the app's own, by the patterns that the app's config allows.
 */
class HeadersApiImpl(private val allowedHosts: Array<Pattern>) : StringPredicate {
    override fun matches(host: String): Boolean = allowedHosts.any { it.matcher(host).matches() }
}
