/*
 * Names a decoder after its page enum and resets the page view id observable when it is reset.
 */
package analytics.pageview

import com.miroro.analytics.schema.PageEnum
import observable.ObservableValue as Delegate
import delegate.Resettable

data class PageDefinition(val pageName: PageEnum, @JvmField val pageViewIdDelegate: Delegate<String>) :
    MetadataDecoder(), Resettable {
    /**
     * Cached once from the enum name at construction.
     */
    private val pageNameString: String = pageName.name

    override fun getDecoderName(): String = pageNameString

    override fun reset() {
        pageViewIdDelegate.reset()
    }
}
