package delegation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import candidate.Candidate
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction

/**
 * The list delegate for rows of type [T]: [inflater] builds a row's binding and [binder] fills it;
 * the rows take no item decoration.
 */
inline fun <reified T : Candidate, VB : ViewBinding> itemDelegate(
    noinline inflater: (LayoutInflater, ViewGroup) -> VB,
    noinline binder: (BindingViewHolder<T, VB>, VB, T) -> Unit,
): BindingDelegate<T, VB, BindingViewHolder<T, VB>> =
    BindingDelegate(T::class.java, inflater, binder, ContextNullFunction)
