/*
 * Extends the adapter-delegates manager so that each view type packs two 16-bit halves. The upper
 * half holds the delegate's own type, and the lower half holds a value resolved per module that
 * later picks a theme. getItemViewType builds the packed number, and getDelegateForViewType
 * unpacks the delegate from it. onCreateViewHolder turns the lower half into a style id, inflates
 * through the delegate in a themed context and tags the new row with a ViewportTracker.
 */
package app.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api2.Attacher
import app.api2.ContextProvider
import app.api2.Refreshable
import app.api3.CountProvider
import app.content.module.ContentModuleDelegate
import app.module3.ApiRegistry
import app.ui.impressions.ViewportTracker
import com.miroro.android.seller.R
import marker2.ContentModule
import app.tempo.layout.ContentModuleUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as DelegatesManager
import logging.LogTagged
import logging.Logger2

class ContentModuleAdapter<T : ContentModule> : DelegatesManager<List<T>>(), LogTagged {

    /**
     * A Logger2 whose tag supplies TAG below.
     */
    @JvmField
    val delegatesManager = Logger2("ContentModuleAdapterDelegatesManager")

    /**
     * Only the upper 16 bits of this style resource are used; they give the package and type part
     * of the style id built in onCreateViewHolder.
     */
    @JvmField
    val viewTypeOffset = lazy {
        R.style.content_module_style
    }

    override val TAG: String get() {
        return delegatesManager.tag
    }

    // The upper 16 bits of a view type hold the delegate's own view type, the lower 16 bits the theme
    override fun getDelegateForViewType(viewType: Int): AdapterDelegate<List<T>>? {
        // Example: view type 0x30005 (196613) shifts down to 3, so delegate 3 is looked up.
        val delegatePos = (viewType shr 16) and 0xffff
        return super.getDelegateForViewType(delegatePos)
    }

    override fun getItemViewType(items: List<T>, position: Int): Int {
        // Example: delegate type 3 and resolved value 5 give (3 shl 16) or 5 = 0x30005; a resolved
        // value above 0xFFFF loses its upper bits, and null becomes 0.
        val contentViewType = super.getItemViewType(items, position) shl 16
        val contentModule = items[position]
        // The module as given is tried first, then the one ContentModuleUtils.unwrap returns.
        val viewType = resolveViewType(contentModule) ?: resolveViewType(ContentModuleUtils.unwrap(contentModule))
        return contentViewType and -0x10000 or ((viewType ?: 0) and 0xffff)
    }

    override fun onCreateViewHolder(p: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Only a ContentModuleDelegate can create views here; any other or missing delegate throws
        // with the view type in the message.
        val contentVH =
            getDelegateForViewType(i) as? ContentModuleDelegate<*, *> ?: throw NullPointerException("No AdapterDelegate added for ViewType $i")
        val layoutRes = i and 0xFFFF
        // A lower half of 0 passes null to applyTheme; otherwise it is joined with the style's
        // upper bits to form a full style id.
        val themedContext = ApiRegistry.getPlatformApi(ContextProvider::class.java).applyTheme(
            p.context,
            layoutRes.takeIf { it != 0 }
                ?.or(viewTypeOffset.value and -0x10000)
        )
        return contentVH.createView(LayoutInflater.from(themedContext), p as RecyclerView).also {
            // The tracker is stored under a fixed integer key and holds both the delegate and the
            // new item view.
            it.itemView.setTag(
                2131365217, ViewportTracker(
                    contentVH,
                    it.itemView
                )
            )
        }
    }

    companion object {
        /**
         * Attacher is checked before Refreshable, so a module that is both is resolved with a null
         * key and never refreshed here; when the chosen branch yields null, a CountProvider's
         * count is the fallback.
         */
        fun resolveViewType(contentModule: ContentModule): Int? {
            return when (contentModule) {
                is Attacher -> {
                    ApiRegistry.getPlatformApi(
                        ContextProvider::class.java
                    ).resolveId(contentModule, null)
                }
                is Refreshable -> {
                    // refresh runs on every view-type lookup for such a module, before its id is
                    // resolved with the "default" argument.
                    contentModule.refresh()
                    ApiRegistry.getPlatformApi(
                        ContextProvider::class.java
                    ).resolveId(contentModule, "default")
                }

                else -> {
                    null
                }
            } ?: (contentModule as? CountProvider)?.getCount()
        }
    }
}
