package glass.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.auth.R

/** Space between the rows of a vertical list: [spacing] pixels below every row but the last. */
class SpacingItemDecoration(
    context: Context,
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.space_05x),
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < last) spacing else 0
    }
}
