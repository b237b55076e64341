/*
 * A search bar that inflates its own layout, stores a search scope, and wires the field, icons and
 * a top filter row to listener objects from seller.search.listeners. Those listeners receive this
 * view, and SearchState holds the query and the host callbacks they can reach through it. Hosts
 * call setSearchInfo to store the scope and fill the filter row. After that they call setupSearch,
 * which reads the stored scope for the field's initial text and the scan icon's visibility. A
 * later setSearchInfo call does not refresh that text or visibility.
 */
package com.miroro.glass.seller.common.search.view

import androidx.viewbinding.ViewBindings
import android.view.View

import accessibility.AccessibilityDelegateHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.search.state.StartSearchEvent
import bindings.CustomTabsExtras
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.common.filter.TopFilter
import com.miroro.glass.seller.common.filter.TopFilterInfo
import com.miroro.glass.seller.common.filter.ui.TopFilterView
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.common.search.model.DraneToScope
import seller.search.listeners.ActionClickListener
import seller.search.listeners.ClearSearchClickListener
import seller.search.listeners.SearchEditorActionListener
import seller.search.listeners.SearchFocusChangeListener
import seller.search.listeners.SearchSubmitClickListener
import seller.search.listeners.SearchTextWatcher
import seller.search.listeners.SubFilterSearchClickListener
import app.seller.util.SearchHintAccessibilityDelegate
import app.styledtext.StringsHelper
import app.ui.callbacks3.ViewStringUnitFunction
import app.ui.callbacks3.ViewUnitFunction

/**
 * The JvmOverloads constructors let both code and XML inflation create it. All visible children
 * come from a separately inflated layout added in init.
 */
class SubFilterSearchView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built once in init from views that init has already confirmed exist.
     */
    @JvmField
    val binding: CustomTabsExtras
    /**
     * Starts as a default DraneToScope until setSearchInfo replaces it. setupSearch and
     * SearchState.scope read whatever is here at the time they run.
     */
    internal var searchScope = DraneToScope()
    /**
     * Defaults to EmptyScanAction, so a tap on the scan hint before the host sets a handler does
     * nothing.
     */
    var onScanActionClick: () -> Unit = EmptyScanAction

    /** Runs after the search editor click has been handed to the search state. */
    @JvmField
    var afterSearchEditorClick: () -> Unit = EmptyScanAction

    /** What the field holds and whom it tells; the listeners of seller.search.listeners read it. */
    @JvmField
    val searchState = SearchState()

    /**
     * An inner class, so scope reads the view's current searchScope on each access rather than a
     * value captured when the state was created.
     */
    inner class SearchState {
        /** The text typed so far; SearchTextWatcher keeps it current. */
        @JvmField
        var query: String = ""

        /** Runs a search for a query; set by the screen that hosts the view. */
        @JvmField
        var searchListener: ((String) -> Unit)? = null

        @JvmField
        var onSearchSubmit: (View, String) -> Unit = ViewStringUnitFunction

        @JvmField
        var onSearchEditorClick: (View) -> Unit = ViewUnitFunction

        /** Without one, the cancel button stays as it is. */
        @JvmField
        var onCancelClick: (() -> Unit)? = null

        /** The scope given by setSearchInfo. */
        val scope: DraneToScope
            get() = searchScope
    }

    /** Runs the search listener again with the current query. */
    fun performRefreshAction() {
        // Does nothing while searchListener is null. Otherwise it resends the stored query, not
        // the field's current text.
        searchState.searchListener?.invoke(searchState.query)
    }

    init {
        // Inflated with attachToRoot false and then added explicitly, so v is the layout's own
        // root rather than this view; the cast to LinearLayout below depends on that.
        val v = LayoutInflater.from(context)
            .inflate(R.layout.seller_common_sub_filter_search_layout, this, false)
        addView(v)

        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // Looked up only so a missing view fails here; it is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(v, R.id.edittext_layout)
            ?: throw missingView(R.id.edittext_layout)
        val editText = ViewBindings.findChildViewById<AppCompatEditText>(v, R.id.searchEditText)
            ?: throw missingView(R.id.searchEditText)
        // Not stored, but showScanAction later finds this id with a non-null assertion, and this
        // check is what makes that assertion hold.
        ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.sf_scan_hint_layout)
            ?: throw missingView(R.id.sf_scan_hint_layout)
        val sfsearchHintText = ViewBindings.findChildViewById<TextView>(v, R.id.sf_search_hint_text)
            ?: throw missingView(R.id.sf_search_hint_text)
        // Checked for presence only; not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(v, R.id.search_icon)
            ?: throw missingView(R.id.search_icon)
        val scanIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.sf_search_scan_icon)
            ?: throw missingView(R.id.sf_search_scan_icon)
        val crossSearchIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.cross_search_icon)
            ?: throw missingView(R.id.cross_search_icon)
        val filterView = ViewBindings.findChildViewById<TopFilterView>(v, R.id.filter_view)
            ?: throw missingView(R.id.filter_view)

        // These six views are the only ones later code reaches through binding. If the layout root
        // is not a LinearLayout, the cast throws ClassCastException here.
        binding = CustomTabsExtras(
            v as LinearLayout, editText, sfsearchHintText, scanIcon, crossSearchIcon, filterView
        )
    }

    /**
     * Sets the field up either for typing or for tap-only use, and fills it from the stored scope.
     * The submit, accessibility and scan icon setup run in both modes. Each call adds another text
     * watcher, because addTextChangedListener appends rather than replaces.
     */
    fun setupSearch(
        isEditable: Boolean,
        dialogListener: (String) -> Unit,
        lifecycleOwner: MutableLiveData<StartSearchEvent>
    ) {
        val editText = binding.searchEditText
        // Named searchIcon here, but this is the scan icon from sf_search_scan_icon, not the
        // search_icon view.
        val searchIcon = binding.scanIcon
        if (isEditable) {
            // Set the search icon
            searchIcon.visibility = when {
                // Visible only when the stored scope has a non-empty label; otherwise the icon is
                // removed from the layout.
                searchScope.scopeLabel.isNotEmpty() -> VISIBLE
                else -> GONE
            }
            // Registered before the setText call below, so this watcher also sees the scope label
            // being written into the field.
            editText.addTextChangedListener(SearchTextWatcher(this, dialogListener))
            editText.setOnEditorActionListener(
                SearchEditorActionListener(
                    editText, this, lifecycleOwner
                )
            )
            editText.onFocusChangeListener = SearchFocusChangeListener(this)
            DebouncedClickUtils.setDebouncedClickListener(
                binding.searchEditText, ClearSearchClickListener(this)
            )
            editText.isClickable = false
            editText.isFocusable = true

        } else {
            // With no key listener the field accepts no typing. Because it cannot take focus, a
            // tap goes to its click listener instead of opening the keyboard.
            editText.keyListener = null
            editText.isClickable = true
            editText.isFocusable = false
        }
        // Reads searchScope now, so setSearchInfo must run first for the field to show that
        // scope's label.
        editText.setText(searchScope.scopeLabel)
        DebouncedClickUtils.setDebouncedClickListener(
            editText, SearchSubmitClickListener(this, editText)
        )
        // The delegate is given the hint TextView that setScopeItem fills.
        AccessibilityDelegateHelper.setDelegate(
            editText, SearchHintAccessibilityDelegate(binding.searchHintText)
        )
        DebouncedClickUtils.setDebouncedClickListener(
            searchIcon, ActionClickListener(this, 0)
        )
    }

    fun showSearchButton() {
        // Swaps the scan icon for the cross icon and gives the cross icon its own debounced click
        // listener.
        binding.crossSearchIcon.visibility = VISIBLE
        binding.scanIcon.visibility = GONE
        DebouncedClickUtils.setDebouncedClickListener(binding.crossSearchIcon, SubFilterSearchClickListener(this))
    }

    /**
     * Shows the scan hint beside the field; tapping it runs [onScanActionClick], read at click
     * time so a handler set afterwards is the one that runs.
     */
    fun showScanAction() {
        // The non-null assertion holds because init already checked that this id exists in the
        // inflated layout.
        val scanHint = findViewById<View>(R.id.sf_scan_hint_layout)!!
        scanHint.visibility = VISIBLE
        DebouncedClickUtils.setDebouncedClickListener(scanHint, View.OnClickListener { onScanActionClick() })
    }

    fun setScopeItem(scopeItem: SearchScopeItem) {
        // Passes scopeItem.searchScopeHint under the key "scope" to the formatted hint string.
        binding.searchHintText.text =
            StringsHelper.getFormatted(
                R.string.seller_search_view_sub_filter_hint_b,
                Pair("scope",scopeItem.searchScopeHint)
            )
    }

    fun setSearchInfo(draneToScope: DraneToScope, onFilterClick: (String) -> Unit) {
        // Stored first, so SearchState.scope and any later setupSearch call see the new scope.
        searchScope = draneToScope
        // Filter names come from the scope items in list order and are passed together with the
        // current scope's name.
        binding.topFilterView.setFilterInfo(
            TopFilterInfo(draneToScope.scopeItems.map {
                TopFilter(it.searchScopeName)
            }.toCollection(ArrayList()),
                draneToScope.currentScope.searchScopeName),
            onFilterClick as (String?) -> Unit
        )
    }

}
