/*
 * A RecyclerView that adds a ListDividerDecoration during construction, so every instance draws
 * dividers without callers adding one.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import listitem.ListDividerDecoration

open class List @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        addItemDecoration(ListDividerDecoration(context))
    }

}
