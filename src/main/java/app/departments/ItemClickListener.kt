package app.departments

import android.view.View
import app.ui.marker.SubNavigationCell

/**
 * Hands the row's department to [onClick] when the row is tapped.
 */
internal class ItemClickListener(
    private val onClick: (SubNavigationCell) -> Unit,
    private val item: SubNavigationCell,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(item)
    }
}
