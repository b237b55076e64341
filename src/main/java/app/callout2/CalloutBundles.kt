package app.callout2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.message.CalloutPriority
import app.state.pair.ComponentPair
import glass.platform.ui.components.view.highlight.Highlight

/**
 * Reads and builds the properties bundle that an in-app message's overlay carries.
 */
object CalloutBundles {
    private const val ID = "glass.platform.inappmessaging.messages.ID"
    private const val TYPE = "glass.platform.inappmessaging.messages.TYPE"
    private const val TAG = "glass.platform.inappmessaging.messages.TAG"
    private const val CALLOUT_ID = "glass.platform.inappmessaging.messages.CALLOUT_ID"
    private const val PAGE_ID = "glass.platform.inappmessaging.messages.PAGE_ID"
    private const val CALLOUT_PRIORITY = "glass.platform.inappmessaging.messages.CALLOUT_PRIORITY"

    /**
     * The message bundle of an overlay (a fragment's arguments, a tracked component's properties or
     * a highlight's config), or null when the overlay carries no message id.
     */
    fun getBundle(overlay: Any): Bundle? {
        val bundle = when (overlay) {
            is Fragment -> overlay.arguments
            is ComponentPair -> overlay.properties
            is Highlight -> overlay.config.properties
            else -> null
        }
        return bundle?.takeIf { it.containsKey(ID) }
    }

    fun createBundle(
        id: String,
        type: MessageType,
        tag: String?,
        calloutId: String?,
        pageId: String?
    ): Bundle = bundleOf(
        ID to id,
        TYPE to type.name,
        TAG to tag,
        CALLOUT_ID to calloutId,
        PAGE_ID to pageId
    )

    /** Null without a type; a name that no type has reads as UNKNOWN. */
    fun getDisplayType(bundle: Bundle): MessageType? =
        bundle.getString(TYPE)?.let { type ->
            MessageType.entries.firstOrNull { it.name == type } ?: MessageType.UNKNOWN
        }

    /** A missing or unknown priority reads as OPTIONAL. */
    fun getPriority(bundle: Bundle): CalloutPriority =
        bundle.getString(CALLOUT_PRIORITY)?.let { priority ->
            CalloutPriority.entries.firstOrNull { it.name == priority }
        } ?: CalloutPriority.OPTIONAL
}
