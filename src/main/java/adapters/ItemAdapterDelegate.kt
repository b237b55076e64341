package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate for the items of type [I] in a list of [T]: the adapter asks it whether it
 * handles an item, and has it create, bind, attach and detach that item's view holders.
 */
abstract class ItemAdapterDelegate<I : T, T, VH> : AdapterDelegate<List<T>>() {

    /** Whether this delegate shows [module]. */
    abstract fun matchesModule(module: T): Boolean

    /** Creates a holder for a row of [parent]. */
    abstract fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder

    /** Shows [module] in [viewHolder]. */
    abstract fun bindViewHolder(module: T, viewHolder: RecyclerView.ViewHolder)

    /** The holder's view was attached to the window. */
    abstract fun onViewAttached(viewHolder: RecyclerView.ViewHolder)

    /** The holder's view was detached from the window. */
    abstract fun onViewDetached(viewHolder: RecyclerView.ViewHolder)

    override fun isForViewType(items: List<T>, position: Int): Boolean = matchesModule(items[position])

    // The adapter's rows are created for the RecyclerView that shows them.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindViewHolder(items[position], holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetached(holder)
    }
}
