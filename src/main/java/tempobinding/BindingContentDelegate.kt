package tempobinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.content.module.ContentModuleDelegate
import app.paging.holder.BindingScope
import app.paging.holder.PagingHandler
import app.text.BindingContext
import events.Refreshable
import marker2.ContentModule
import viewholders.ContentViewHolder

/**
 * A content delegate that shows its module through a view binding: [inflate] makes the row's
 * binding, [contextMapper] maps the row's context to the value the holder keeps for it, and
 * [bind] fills the binding each time the module is bound.
 */
class BindingContentDelegate<T : ContentModule, B : ViewBinding>(
    moduleClass: Class<T>,
    private val inflate: (LayoutInflater, ViewGroup?) -> B,
    private val contextMapper: (Context) -> Any?,
    refresh: (Refreshable, T) -> Unit,
    private val bind: (BindingScope<T, B>, B, T, BindingContext) -> Unit,
) : ContentModuleDelegate<T, BindingContentDelegate.BindingViewHolder<T, B>>(moduleClass, refresh) {

    /** The same delegate with the context mapper given last, as the render engine builds it. */
    constructor(
        moduleClass: Class<T>,
        inflate: (LayoutInflater, ViewGroup?) -> B,
        refresh: (Refreshable, T) -> Unit,
        bind: (BindingScope<T, B>, B, T, BindingContext) -> Unit,
        contextMapper: (Context) -> Any?,
    ) : this(moduleClass, inflate, contextMapper, refresh, bind)

    override fun createView(inflater: LayoutInflater, parent: RecyclerView): ContentViewHolder<T> =
        BindingViewHolder(
            inflate(inflater, parent),
            contextMapper(parent.context),
            PagingHandler(::dispatchLoadState),
            bind,
        )

    /** The row of one module; it is the scope its bind step runs in. */
    class BindingViewHolder<T : ContentModule, B : ViewBinding>(
        val binding: B,
        /** What the delegate's context mapper gave for this row's context (may be null). */
        val contextValue: Any?,
        /** Hands the row's load requests to the delegate, which passes them to its page. */
        override val pagingHandler: PagingHandler,
        private val bind: (BindingScope<T, B>, B, T, BindingContext) -> Unit,
    ) : ContentViewHolder<T>(binding.root), BindingScope<T, B> {
        override val pageContext: View
            get() = itemView

        override fun buildPayload(deeplink: String?, productDisplayOrder: Int?): Map<String, Any?> =
            payloadBuilder?.invoke(deeplink, productDisplayOrder, false).orEmpty()

        override fun bindModule(module: T) {
            bind(this, binding, module, BindingContext())
        }
    }
}
