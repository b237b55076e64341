/*
 * Shows navigation pills as chips in a RecyclerView and updates them from lists passed to
 * submitList. Each submitted list is diffed with the callback given to the constructor.
 * onCreateViewHolder inflates the pill layout and builds its binding by hand, and onBindViewHolder
 * sets the chip label and a click handler. A click passes that pill to the navigationPill function
 * of whatever listener is set at that moment.
 */
package app.seller.pills

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation7.StaticNavigationPillProvider
import app.navigation8.NavigationPill
import app.seller.pills.InvokeClickListener as PillClickListener
import app.view.binding.NavigationPillItemBinding
import com.miroro.android.seller.R
import living.design.widget.Chip
import android.view.LayoutInflater

/**
 * Callers pick the diff rules; PillDiffCallback below is one option.
 */
class PillAdapter(
    diffCallback: DiffUtil.ItemCallback<NavigationPill>
) : ListAdapter<NavigationPill, PillAdapter.PillViewHolder>(diffCallback) {
    object PillDiffCallback : DiffUtil.ItemCallback<NavigationPill>() {
        /**
         * Identity is full equality, so a pill whose title changes counts as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: NavigationPill, newItem: NavigationPill): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NavigationPill, newItem: NavigationPill): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the binding so binds can reach the chip without another lookup.
     */
    class PillViewHolder(val binding: NavigationPillItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.navigation_pill_item, parent, false)
        /**
         * Throws NullPointerException naming the missing resource if the inflated layout has no
         * navigation_pill child.
         */
        val chip = ViewBindings.findChildViewById<View>(view, R.id.navigation_pill) as Chip?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.navigation_pill)
            )
        /**
         * The layout's root must be a ConstraintLayout, or this cast throws.
         */
        val layout = view as ConstraintLayout
        val binding = NavigationPillItemBinding(layout, chip)
        return PillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PillViewHolder, position: Int) {
        val provider = getItem(position)
        // The listener is read at click time, so one set after binding still receives clicks;
        // while it is null, clicks do nothing.
        val onPillClick: (NavigationPill) -> Unit = { pill -> listener?.navigationPill?.invoke(pill) }
        holder.binding.let { binding ->
            binding.navigationPill.setOnClickListener(
                PillClickListener(onPillClick, provider)
            )
            // The chip text is set on every bind, so a recycled holder never keeps a previous
            // pill's label.
            binding.navigationPill.text = provider.title
        }
    }

    /**
     * Reports the size of the most recently submitted list.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * Changing the listener does not trigger a rebind; bound handlers pick it up on their next
     * click.
     */
    var listener: StaticNavigationPillProvider? = null
}
