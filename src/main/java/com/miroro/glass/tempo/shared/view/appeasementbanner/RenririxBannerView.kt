/*
 * Shows a list of BannerInfo items as banners in a RecyclerView. A SubtitleAdapter holds the items
 * and a click handler, onChange. Before setBanners is called, the view starts with
 * NoOpStringPairAction as the handler. Each setBanners call replaces both the handler and the
 * list.
 */
package com.miroro.glass.tempo.shared.view.appeasementbanner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import renririx.BannerInfo
import app.ui.callbacks2.EventItemCallback
import app.ui.callbacks2.NoOpStringPairAction
import app.ui.callbacks2.SubtitleAdapter

/**
 * View that displays renririx as banners
 */
class RenririxBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * The view owns this adapter for its whole life; only the adapter's contents and handler
     * change.
     */
    private val bannerAdapter = SubtitleAdapter(EventItemCallback)

    init {
        // onChange gets a handler before the adapter is attached.
        bannerAdapter.onChange = NoOpStringPairAction
        adapter = bannerAdapter
    }

    fun setBanners(bannerInfo: List<BannerInfo>, clickAction: (id: String, subscriptionId: String) -> Unit) {
        // The new handler replaces any earlier one before the list is submitted.
        bannerAdapter.onChange = clickAction
        bannerAdapter.submitList(bannerInfo)
    }

}
