package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.android.seller.R

/**
 * Spacing between the modules of a content list: every module but the first is set apart from
 * the one above it by the extra small tempo spacing.
 */
class ModuleDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.tempo_spacing_xsmall)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position > 0) spacing else 0, 0, 0)
    }
}
