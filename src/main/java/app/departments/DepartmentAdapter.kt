/*
 * Shows department navigation cells as rows and reports a tapped cell through onItemSelected.
 * ListAdapter diffs each submitted list with the given callback and binds only the rows that
 * change. Each bind resets the label and indicator, attaches a click listener for the current item
 * and, when the feature flag is on, asks the highlight service to show a callout above the first
 * row.
 */
package app.departments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.message.CalloutMessageFactory
import app.message.HighlightRequest
import app.message.HighlightService
import app.module3.ApiRegistry
import app.navigation9.FeatureFlags
import app.styledtext.StringsHelper
import app.ui.marker.SubNavigationCell
import app.view.binding.ItemDepartmentBinding
import androidx.core.content.ContextCompat as ColorResolver
import living.design.widget.Callout
import viewutil.showTooltip
import viewutil.getThemeAttrValue

internal class DepartmentAdapter(diffCallback: DiffUtil.ItemCallback<SubNavigationCell>) :
    ListAdapter<SubNavigationCell, DepartmentAdapter.ViewHolder>(diffCallback) {

    /**
     * Read only when a row is clicked, so it can be assigned after binding but must be set before
     * the first click, or the click throws UninitializedPropertyAccessException.
     */
    lateinit var onItemSelected: (SubNavigationCell) -> Unit

    /**
     * Recycled holders keep earlier state, so the text is set from the item, and text appearance,
     * indicator visibility and color are reset, on every bind before row-specific setup.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            val defaultTextColor = ColorResolver.getColor(root.context, R.color.black)
            // A new listener is made on each bind so the click carries this position's current
            // item, not the item the recycled holder showed before.
            container.setOnClickListener(ItemClickListener({ onItemSelected(it) }, item))
            label.text = item.title
            label.setTextAppearance(root.context.getThemeAttrValue(R.attr.textAppearanceLivingBody2))
            indicator.visibility = View.INVISIBLE
            label.setTextColor(defaultTextColor)

            // The flag is checked on every bind, so a change shows up the next time row 0 is
            // bound.
            val isTooltipEnabled = ApiRegistry.getFeatureApi(FeatureFlags::class.java).isEnabled()
            // Only the first department anchors the tooltip
            if (position == 0 && isTooltipEnabled) {
                // showTooltip supplies the anchor view; the callout is placed above it, with fixed
                // id and source strings passed to the factory.
                container.showTooltip { anchorView ->
                    ApiRegistry.getApi(HighlightService::class.java).displayMessage(
                        HighlightRequest(
                            factory = CalloutMessageFactory(
                                anchorView,
                                StringsHelper.getString(R.string.department_text),
                                "departmentsTooltipCalloutId",
                                "subNavigationAdapter",
                                Callout.Position.ABOVE
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemDepartmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both checks use full equality, so a cell with any changed field is treated as a different
     * item: DiffUtil removes the old row and inserts a new one instead of rebinding it in place.
     */
    internal object DiffCallback : DiffUtil.ItemCallback<SubNavigationCell>() {
        override fun areItemsTheSame(oldItem: SubNavigationCell, newItem: SubNavigationCell) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SubNavigationCell, newItem: SubNavigationCell) =
            oldItem == newItem
    }

    internal class ViewHolder(val binding: ItemDepartmentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
