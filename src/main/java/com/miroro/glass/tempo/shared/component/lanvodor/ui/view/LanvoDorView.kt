package com.miroro.glass.tempo.shared.component.lanvodor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState
import legal.disclaimer.LegalDisclaimer
import lanvodor.LanvoDorUiState
import lanvodor.LanvoDorUpdate

/**
 * The hero story carousel: a horizontal, page-snapping list of story cards. Clicks on a card, its
 * overlay links and its legal text go to the callbacks that the owner sets; the controller rotates
 * the pages through [setViewState].
 */
class LanvoDorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Runs when a card (primary or secondary target) is clicked, with the card's state. */
    lateinit var onLanvoDorClick: (LanvoDorViewState) -> Unit

    /** Runs when an overlay's call to action is clicked: the card's state, the link and its title. */
    lateinit var onLanvoDorOverlayLinkClick: (LanvoDorViewState, String, String?) -> Unit

    /** Runs when a card's legal disclaimer is clicked. */
    lateinit var onLanvoDorLegalClick: (LegalDisclaimer) -> Unit

    private val pagerLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    init {
        layoutManager = pagerLayoutManager
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Shows the page the state names: a rotation moves on to page [LanvoDorUiState.count] (the
     * controller passes the visible page plus one), an ad update shows page [LanvoDorUiState.index].
     */
    fun setViewState(state: LanvoDorUiState) {
        val target = if (state.update is LanvoDorUpdate.RotationStateUpdate) state.count else state.index
        scrollToPage(target)
    }

    private fun scrollToPage(position: Int) {
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount == 0 || position < 0) return
        smoothScrollToPosition(position % itemCount)
    }

    companion object {
        /** The page that fully shows, or [RecyclerView.NO_POSITION] (-1) while none does. */
        @JvmStatic
        fun getVisiblePosition(view: LanvoDorView): Int =
            view.pagerLayoutManager.findFirstCompletelyVisibleItemPosition()

        /** Moves on to the next page, back to the first after the last. */
        @JvmStatic
        fun advanceCarousel(view: LanvoDorView) {
            view.scrollToPage(getVisiblePosition(view) + 1)
        }
    }
}
