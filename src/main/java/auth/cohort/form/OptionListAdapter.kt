/*
 * Shows MetaDataValues options as single-line text rows in a RecyclerView. ListAdapter diffs
 * submitted lists with DIFF_CALLBACK. Each bound row gets a click listener built from the adapter
 * and that row's item, which ties taps to the CohortSelectHandler given at construction.
 */
package auth.cohort.form

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.assist.MetaDataValues
import app.binding4.SimpleTextBinding
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

/**
 * Both checks use equals. An item whose contents change therefore looks like a removal plus an
 * insertion, not an in-place update.
 */
object DIFF_CALLBACK : DiffUtil.ItemCallback<MetaDataValues>() {
    override fun areItemsTheSame(old: MetaDataValues, new: MetaDataValues): Boolean {
        return old == new
    }

    override fun areContentsTheSame(old: MetaDataValues, new: MetaDataValues): Boolean {
        return old == new
    }
}

class OptionListAdapter(
    onItemClick: CohortSelectHandler
) : ListAdapter<MetaDataValues, OptionListAdapter.ViewHolder>(DIFF_CALLBACK) {
    val items: List<MetaDataValues> = emptyList()
    /**
     * Kept as a plain function type, so it holds the CohortSelectHandler passed in.
     */
    val onItemClick: (MetaDataValues) -> Unit = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_simple_text, parent, false)
        // The binding is built by hand. requireViewById throws if the inflated layout lacks
        // message_text.
        val binding = SimpleTextBinding(view as ConstraintLayout, ViewCompat.requireViewById<TextView>(view, R.id.message_text))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.messageText.text = item.label
        // This runs on every bind and replaces any listener a recycled view kept from an earlier
        // row.
        holder.binding.messageText.setOnClickListener(ItemClickListener(this, item))
    }

    inner class ViewHolder(
        val binding: SimpleTextBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
