package composite

import app.composite.LazyProvider
import app.html.HtmlSource

/**
 * Builders of the HTML sources that configs hold.
 */
object HtmlProviders {
    /** Builds the source of [htmlCopy] when there is copy; no copy gives no source. */
    class ProviderInitializer(private val htmlCopy: String?) : () -> HtmlSource? {
        override fun invoke(): HtmlSource? = htmlCopy?.let { LazyProvider(it) }
    }
}
