package glass.platform.tempo.components.widget.ui.view.support

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Listener for RecyclerView that stores the vertical delta of the last scroll.
 */
internal class ScrollOffsetListener(
    private val offsetRef: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    /**
     * Only the latest delta is kept, so several onScrolled calls in one scrollBy report only the
     * last one.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        offsetRef.element = dy
    }
}
