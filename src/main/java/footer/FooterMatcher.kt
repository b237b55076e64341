package footer

import android.content.Context

/**
 * Context mapper of the paging footer row: the footer keeps no value for its context.
 */
object FooterMatcher : (Context) -> Nothing? {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
