package com.miroro.glass.ui.shared.country

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.android.seller.R
import country.CountryListAdapter
import country.CountrySelectorClickListener

/**
 * Bottom sheet listing the countries of its [Config] with a search field; the select button hands
 * the chosen country back as [Results] under [BUNDLE_KEY] to the listener of the config's request
 * key.
 */
class CountrySelectorBottomSheet : BottomSheetDialogFragment() {

    /** What the sheet shows, and the fragment result key the selection is sent under. */
    data class Config(
        @JvmField val title: String,
        @JvmField val searchHint: String,
        @JvmField val requestKey: String,
        @JvmField val countries: List<CountryInfo>,
        @JvmField val selected: CountryInfo?,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(CountryInfo.CREATOR)!!,
            if (parcel.readInt() == 0) null else CountryInfo.CREATOR.createFromParcel(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(searchHint)
            parcel.writeString(requestKey)
            parcel.writeTypedList(countries)
            // 0 marks no selected country, as in CountryPhone.
            if (selected == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                selected.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config = Config(parcel)

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

    /** The country chosen in the sheet; null when none was selected. */
    data class Results(@JvmField val selectedCountry: CountryInfo?) : Parcelable {
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CountryInfo.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (selectedCountry == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                selectedCountry.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Results> {
            override fun createFromParcel(parcel: Parcel): Results = Results(parcel)

            override fun newArray(size: Int): Array<Results?> = arrayOfNulls(size)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.country_selector_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CONFIG, Config::class.java))
        val adapter = CountryListAdapter(config.countries, config.selected)
        ViewCompat.requireViewById<TextView>(view, R.id.country_selector_title).text = config.title
        ViewCompat.requireViewById<RecyclerView>(view, R.id.country_selector_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        ViewCompat.requireViewById<EditText>(view, R.id.country_selector_search).apply {
            hint = config.searchHint
            addTextChangedListener(CountrySearchWatcher(adapter))
        }
        ViewCompat.requireViewById<Button>(view, R.id.country_selector_select)
            .setOnClickListener(CountrySelectorClickListener(this, config, adapter))
    }

    /** Shows only the countries whose name contains the typed text, keeping the selection marked. */
    private class CountrySearchWatcher(val adapter: CountryListAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val query = s?.toString()?.trim().orEmpty()
            adapter.submitList(
                adapter.countries
                    .filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
                    .map { CountryListAdapter.Item(it, it == adapter.selectedCountry) }
            )
        }
    }

    companion object {
        /** The key of the [Results] in the fragment result bundle. */
        const val BUNDLE_KEY = "bundle_key"

        const val TAG = "CountrySelectorBottomSheet"

        private const val ARG_CONFIG = "config"

        fun newInstance(config: Config): CountrySelectorBottomSheet =
            CountrySelectorBottomSheet().apply { arguments = bundleOf(ARG_CONFIG to config) }
    }
}
