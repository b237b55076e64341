package scrolllistener

import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

/**
 * Listener for NestedScrollView that stores the vertical delta of the last scroll change, the
 * NestedScrollView form of the render engine's ScrollOffsetListener.
 */
class ScrollChangeListener(
    private val offsetRef: Ref.IntRef
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        offsetRef.element = scrollY - oldScrollY
    }
}
