package contentlayout

import android.view.View

/**
 * Optional provider of the view that a base activity sets as its window content in place of its
 * own container. Without a registration the container is used.
 */
interface ContentLayoutProvider {
    fun createContentLayout(): View?
}
