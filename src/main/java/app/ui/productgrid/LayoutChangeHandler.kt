package app.ui.productgrid

import android.view.View

/**
 * Runs a tile's layout callbacks after its next layout pass, [onReady] before [onComplete], and
 * then stops listening, so a tile that lays out again does not report twice.
 */
class LayoutChangeHandler(
    private val onReady: () -> Unit,
    private val onComplete: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        onReady()
        onComplete()
    }
}

/** Reports a grid tile holder's layout readiness after the tile's next layout pass, once. */
class LayoutChangeListener(private val holder: GridTileViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        holder.onLayoutReady()
    }
}

/** Reports a large list tile holder's layout readiness after the tile's next layout pass, once. */
class LargeListLayoutChangeListener(private val holder: LargeListTileViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        holder.onLayoutReady()
    }
}
