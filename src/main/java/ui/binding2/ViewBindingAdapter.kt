/*
 * An adapter delegate that creates holders from the view binding supplied by the subclass, which
 * must also implement BindingDelegate. It binds items through BaseViewHolder.
 */
package ui.binding2

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate as ListItemDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import candidate.Candidate

/**
 * An adapter that delegates binding to the appropriate view binding.
 */
@Suppress("UNCHECKED_CAST")
abstract class ViewBindingAdapter<T : Candidate, VH : BaseViewHolder<T>>(
    val itemClass: Class<T>
) : ListItemDelegate<T, Candidate, VH>() {

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This cast throws ClassCastException if the subclass is not a BindingDelegate.
        val delegate = this as BindingDelegate<*, *, *>
        val binding = delegate.inflater(layoutInflater, parent) as ViewBinding
        // The root view's tag holds the factory's result for this context.
        binding.root.tag = delegate.factory(parent.context)
        return DelegateViewHolder(delegate as BindingDelegate<Candidate, ViewBinding, *>, binding) as VH
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {}

    override fun isForViewType(value: Candidate, items: MutableList<Candidate>, position: Int): Boolean {
        // Compares canonical names, so only items of exactly itemClass match, not its subclasses.
        return value.javaClass.canonicalName == itemClass.canonicalName
    }

    override fun onBindViewHolder(value: T, viewHolder: VH, payloads: MutableList<Any>) {
        (viewHolder as BaseViewHolder<T>).bind(value as T)
    }
}
