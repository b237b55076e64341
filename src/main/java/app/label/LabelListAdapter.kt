/*
 * Shows each string of a fixed list as an image in a RecyclerView, loading the string as an image
 * URL at one fixed size. Each image gets an accessibility description of its position. The row
 * count and the bound values come from the constructor list, not from any list submitted to the
 * ListAdapter. The diff callback compares the strings by plain equality.
 */
package app.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LabelBinding
import app.imageloader.BlankImageSource
import app.imageloader.ImageRequest
import app.imageloader.ImageSize
import imageloader.loadInto
import app.styledtext.StringsHelper
import util.orFalse

class LabelListAdapter(
    private val labels: List<String>,
    private val title: String?,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val onClick: (View.() -> Unit)?
) :
    ListAdapter<String, RecyclerView.ViewHolder>(StringDiffCallback) {
    /**
     * The row count follows the constructor list, so each position below indexes into it.
     */
    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LabelViewHolder
        val imageUrl = labels[position]
        val labelCount = labels.size
        val imageView = viewHolder.binding.root
        imageView.alpha = 1.0F
        imageView.loadInto(imageUrl) {
            if (null.orFalse()) {
                formats = ImageRequest.SUPPORTED_FORMATS.toList()
            }
            // For the third of five labels with title "Fruit", the placeholders get index 3, total
            // 5 and title Fruit. A null title becomes an empty string.
            val formatted =
                (StringsHelper.getFormatted(
                    R.string.accessibility_index_label_group,
                    "index" to (position + 1),
                    "total" to labelCount,
                    "title" to (viewHolder.label ?: "")
                ))
            imageView.contentDescription = formatted
            // Every row requests its image at the same width and height, taken from the
            // constructor.
            size = ImageSize(imageWidth, imageHeight)
            transformations.add(BlankImageSource.INSTANCE)
        }
        // A null onClick clears any earlier listener. Otherwise the listener calls onClick with
        // the clicked view as receiver.
        imageView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click(it) } })
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the reuse pool.
        viewHolder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.label, parent, false)
        // Each holder keeps the adapter's title, which is read back as the title in the
        // accessibility text.
        return LabelViewHolder(LabelBinding.bind(v), title)
    }

    /**
     * A string serves as both identity and content, so two equal strings count as the same,
     * unchanged item.
     */
    object StringDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class LabelViewHolder(val binding: LabelBinding, val label: String?) :
        RecyclerView.ViewHolder(binding.root)
}
