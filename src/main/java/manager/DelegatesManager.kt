package manager

import adapter.ModuleAdapter
import android.os.Parcelable
import android.util.SparseArray
import app.content.module.ContentModuleDelegate

/**
 * The two module lists of the render engine, [main] content and [pinned] top content, and the
 * content delegates that both of them show their modules with.
 */
class DelegatesManager {
    val main = ModuleAdapter()
    val pinned = ModuleAdapter()

    /** The saved row states of the main list, which a fresh first page drops. */
    val recyclerStates = RecyclerStates(main)

    /** Registers the delegates with both lists. */
    fun registerRecyclerItemAdapters(vararg delegates: ContentModuleDelegate<*, *>) {
        for (delegate in delegates) {
            main.delegatesRegistry.addDelegate(delegate)
            pinned.delegatesRegistry.addDelegate(delegate)
        }
    }

    /** The row states that [adapter] restores by item hash code. */
    class RecyclerStates(private val adapter: ModuleAdapter) {
        val states: MutableMap<Int, SparseArray<Parcelable>>
            get() = adapter.savedStates
    }
}
