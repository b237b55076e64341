package renderview

import androidx.fragment.app.Fragment

/** Argument under which each fragment keeps the id that its render traces are keyed by. */
private const val ARG_RENDER_VIEW_ID = "ARG_RENDER_VIEW_ID"

/**
 * The render view id of a fragment: a random id that the fragment tracking callback puts into
 * the fragment's arguments when it attaches, so that page traces and page analytics of one
 * rendering share it.
 */
object RenderViewIds {
    /** The fragment's render view id, or null when it has none (yet). */
    @JvmStatic
    fun getRenderViewId(fragment: Fragment): String? = fragment.arguments?.getString(ARG_RENDER_VIEW_ID)
}

/** This fragment's render view id, or null when it has none. */
fun Fragment.getRenderViewId(): String? = RenderViewIds.getRenderViewId(this)
