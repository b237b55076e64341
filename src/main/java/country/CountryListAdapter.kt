/*
 * Shows countries as radio rows, each with an asynchronously loaded flag, the country name and its
 * phone prefix. Each country is wrapped in an Item carrying its selected flag. A click hands the
 * adapter and item to CountrySelectListener, which updates selectedCountry and submits a rebuilt
 * list. DiffUtil matches rows by country and rebinds a row when its selected flag changes.
 */
package country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.RequestHandle
import app.styledtext.SpannableText.Companion.SpanFactories as Spans
import app.styledtext.drawableSpan
import app.styledtext.format
import app.styledtext.getFormatted
import app.styledtext.span
import com.miroro.glass.ui.shared.country.CountryInfo
import databinding.CountryItemBinding

class CountryListAdapter(
    val countries: List<CountryInfo>,
    selected: CountryInfo?,
) : ListAdapter<CountryListAdapter.Item, CountryListAdapter.CountryViewHolder>(DIFF_CALLBACK) {
    /**
     * Marks every entry equal to selected, so a null or absent selection leaves none checked.
     */
    init {
        val items = countries.map { Item(it, it == selected) }
        submitList(items)
    }

    @JvmField
    var selectedCountry: CountryInfo? = selected

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.radio.isChecked = item.selected

        val ctx = holder.binding.root.context

        // Cancels the recycled holder's earlier flag request so that a late image cannot overwrite
        // this row's text.
        holder.pendingFlagImage?.cancel()
        val info = item.info
        if (info != null) {
            // The radio text is set in the callback once the image arrives, with the flag, a
            // spacer and the name filled into the formatted string.
            holder.pendingFlagImage =
                ImageRequests.fetchDrawable(ctx, info.flagIconUrl) { image ->
                    holder.binding.radio.text = format(
                        R.string.wm_v2_us_globalnav_country_item_title,
                        span(
                            "flag",
                            " ",
                            drawableSpan(ctx, image, null, R.dimen.wm_glass_country_flag_size, 2.0f),
                        ),
                        // Insert a space to offset the flag to the text
                        span("space", " ", Spans.drawableSpan(ctx, R.drawable.spacer, R.dimen.wm_glass_five_dp, null)),
                        span("name", info.name),
                    )
                }

            // A null phone prefix becomes an empty string here.
            holder.binding.radio.contentDescription = getFormatted(
                R.string.wm_v2_us_globalnav_country_item_contentDescription,
                "name" to info.name,
                "prefix" to (info.phonePrefix ?: "")
            )

            holder.binding.prefix.text = info.phonePrefix
        }

        // A new listener for each bind captures this row's current item.
        holder.binding.radio.setOnClickListener(CountrySelectListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.country_item, parent, false)
            .let { CountryItemBinding.bind(it) }
            .let { CountryViewHolder(it) }

    data class Item(val info: CountryInfo, val selected: Boolean)

    class CountryViewHolder(
        val binding: CountryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        var pendingFlagImage: RequestHandle? = null
    }

    companion object {
        /**
         * Rows match by country, and contents also compare the selected flag, so a selection
         * change rebinds the existing row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                oldItem.info == newItem.info

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
                oldItem == newItem
        }
    }
}
