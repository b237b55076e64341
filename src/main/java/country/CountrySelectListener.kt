package country

import android.view.View

/**
 * Rebuilds every row from the adapter's country list on each click, so an existing selection is
 * dropped whenever another country is tapped.
 */
class CountrySelectListener(
    val adapter: CountryListAdapter,
    val item: CountryListAdapter.Item,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val clicked = item.info
        adapter.selectedCountry = clicked
        // Rebuild the list so that only the clicked country is marked as selected
        val updated = adapter.countries.map { CountryListAdapter.Item(it, it == item.info) }
        adapter.submitList(updated)
    }
}
