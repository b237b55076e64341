package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one content module's row.
 */
abstract class ContentViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Builds the analytics payload of a click in the row: from the click's deeplink, the display
     * order of the clicked product (null for the module itself) and whether it is a recommendation
     * action. Set when the module is bound.
     */
    var payloadBuilder: ((deeplink: String?, productDisplayOrder: Int?, isAthenaRecAction: Boolean) -> Map<String, Any?>)? = null

    /** Shows [module] in the row. */
    abstract fun bindModule(module: T)
}
