/*
 * Keeps view hierarchy state for list rows, so scrollable content inside a row gets its position
 * back when the row is bound again. Two maps feed onBindViewHolder. savedStates is keyed by item
 * hashCode and filled when saveHolderState is called for a holder. positionStates is keyed by view
 * type and holds a baseline captured from the first freshly created view of each type. On a full
 * bind, an item's own state is restored if present; otherwise the view-type baseline resets the
 * recycled view.
 */
package glass.platform.tempo.components.widget.adapter.support

import app.state.ContentModuleAdapter
import app.state.ContentModuleDiffCallback
import android.os.Parcelable
import android.util.SparseArray
import android.view.AbsSavedState
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrays.SparseArrayKeyIterator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.parcelize.Parcelize
import marker2.ContentModule
import views.findScrollable

/**
 * A basic [AsyncListDifferDelegationAdapter] that can save and restore its state. States are stored in a [HashMap] with
 * either the view type or the [hashCode] of the item as the key.
 */
open class SavedStateAdapter<T : ContentModule>(diffCallback: ContentModuleDiffCallback, delegates: ContentModuleAdapter<T>) :
    AsyncListDifferDelegationAdapter<T>(diffCallback as DiffUtil.ItemCallback<T>, delegates) {

    /**
     * Never overwritten once a view type has an entry, so it stays the just-created state of that
     * type.
     */
    private val positionStates = LinkedHashMap<Int, SparseArray<Parcelable>>()
    /**
     * Keyed by item hashCode, so an item whose hash changes loses its saved state. The render
     * engine saves and restores these across instance state.
     */
    var savedStates = LinkedHashMap<Int, SparseArray<Parcelable>>()

    companion object {
        // Returns an empty array when no scrollable is found or it cannot scroll in any direction;
        // restoring that empty array leaves the view unchanged.
        private fun saveViewState(view: View): SparseArray<Parcelable> {
            return SparseArray<Parcelable>().apply {
                val scrollable = view.findScrollable()

                if (scrollable != null && (scrollable.canScrollHorizontally(-1) ||
                            scrollable.canScrollHorizontally(1) ||
                            scrollable.canScrollVertically(-1) ||
                            scrollable.canScrollVertically(1))
                ) {
                    view.saveHierarchyState(this)

                    // Drop entries that only hold an empty saved state
                    val emptyKeys = ArrayList<Int>()
                    // Keys are gathered first and removed after the walk, so the key iteration is
                    // not changed while it runs.
                    val keys = SparseArrayKeyIterator(this)
                    while (keys.hasNext()) {
                        val key = (keys.next() as Number).toInt()
                        val state = get(key)
                        // Both platform and androidx empty-state sentinels are checked because a
                        // view's saved state may derive from either class.
                        if (state == AbsSavedState.EMPTY_STATE ||
                            state == androidx.customview.view.AbsSavedState.EMPTY_STATE
                        ) {
                            emptyKeys.add(key)
                        }
                    }
                    emptyKeys.forEach { key -> remove(key) }
                }
            }
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        // Payload binds are partial updates, so they skip restoring and keep the current scroll.
        if (payloads.isEmpty()) {
            // A null item uses key 0.
            val id = items[position]?.hashCode() ?: 0
            val hashStates = savedStates[id]
            val viewToSave = holder.itemView

            if (hashStates != null) {
                viewToSave.restoreHierarchyState(hashStates)
            } else {
                positionStates[getItemViewType(position)]?.let { viewToSave.restoreHierarchyState(it) }
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(parent, viewType).also { holder ->
            if (!positionStates.containsKey(viewType)) {
                positionStates[viewType] = saveViewState(holder.itemView)
            }
        }
    }

    fun saveHolderState(holder: RecyclerView.ViewHolder) {
        // When the holder has no adapter position, getOrNull yields null and nothing is stored.
        items.getOrNull(holder.bindingAdapterPosition)?.let {
            savedStates[it.hashCode()] = saveViewState(holder.itemView)
        }
    }

    /**
     * Parcelable wrapper used to carry the per-item state map through instance state.
     */
    @Parcelize
    data class SavedState(val viewStates: LinkedHashMap<Int, SparseArray<Parcelable>>) : Parcelable
}
