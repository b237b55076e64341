/*
 * Shows a headline, a horizontal list of story cards and an optional call-to-action button, and
 * passes taps to the owner through the onCtaClick and onPovClick lambdas. Construction inflates
 * the layout, looks up the three required children and throws if one is absent; init then attaches
 * PovLayoutManager, a gutter decoration and the adapter. setCarousel copies a model's headline,
 * CTA and stories into the views and submits the stories to a ListAdapter, which diffs them with
 * PovDiffCallback. The adapter asks the same layout manager for the card width, so label wrapping
 * and card measuring agree on one width.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.ui.view

import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import carousel.PovCarouselCallback
import carousel.PovCarouselState
import androidx.core.view.MarginLayoutParamsCompat as MarginCompat
import androidx.core.view.ViewCompat as ViewHelper
import viewcomponent.ViewComponent
import viewstate.ViewState
import viewstate.ViewStateHolder
import databinding.PovCardViewBinding
import databinding.PovCarouselViewBinding
import living.design.widget.Button
import living.design.widget.Card
import views.ViewFinder as ViewLookup
import app.state4.LazyContentAwareViewState
import tile.PovCarouselModel
import promo.tile.PovStoryTile

class PovCarouselView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: kotlin.Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr),
    ViewComponent<PovCarouselView, LazyContentAwareViewState<PovCarouselState>, PovCarouselCallback> {

    /**
     * Holds the controller and view state that the getters read and setViewController writes.
     */
    private val delegate = ViewStateHolder<PovCarouselView, LazyContentAwareViewState<PovCarouselState>, PovCarouselCallback>()

    /**
     * Inflates into this view, then looks up each required child in turn; id keeps the last id
     * tried, so the exception names the first missing view, e.g. tempo_pov_carousel_view when the
     * button is found but the list is not.
     */
    internal val binding: PovCarouselViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.pov_carousel_view, this)
        var id = R.id.tempo_pov_carousel_cta_view
        val cta = ViewLookup.findChildViewById(id, this) as Button?
        if (cta != null) {
            id = R.id.tempo_pov_carousel_view
            val povsRv = ViewLookup.findChildViewById(id, this) as RecyclerView?
            if (povsRv != null) {
                id = R.id.tempo_pov_carousel_headline_view
                val headline = ViewLookup.findChildViewById(id, this) as TextView?
                if (headline != null) {
                    return@run PovCarouselViewBinding(this, headline, povsRv, cta)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    override fun getViewController(): PovCarouselCallback = delegate.controller
    override fun getViewState(): LazyContentAwareViewState<PovCarouselState> = delegate.viewState
    override fun setViewState(value: LazyContentAwareViewState<PovCarouselState>) {}

    private val adapter = PovCarouselAdapter()
    /**
     * The gutter is used for the top and bottom padding and for the start and end card offsets; it
     * is declared above init because Kotlin runs property initializers and init blocks in textual
     * order.
     */
    private val padding = context.resources.getDimension(R.dimen.glass_default_gutter).toInt()
    /**
     * Shared by the RecyclerView and by the adapter's label measuring, so both use the same card
     * width.
     */
    internal val povCardsLayoutManager: PovLayoutManager = PovLayoutManager(context)
    /**
     * Only setCarousel replaces this list; it stores the model's list as given.
     */
    var currentPOVStoryList: List<PovStoryTile> = ArrayList()
        private set

    /**
     * Defaults are no-ops, so taps before the owner assigns a handler do nothing.
     */
    var onCtaClick: () -> kotlin.Unit = {}
    var onPovClick: (PovStoryTile) -> kotlin.Unit = {}
    var aspectRatio: String

    init {
        ViewHelper.setAccessibilityHeading(binding.headline, true)
        // Only vertical padding here; the horizontal gutter comes from the item decoration.
        setPadding(0, padding, 0, padding)
        binding.povsRv.layoutManager = povCardsLayoutManager
        // Outer gutter before the first and after the last card
        binding.povsRv.addItemDecoration(
            object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: android.graphics.Rect,
                    view: android.view.View,
                    parent: androidx.recyclerview.widget.RecyclerView,
                    state: androidx.recyclerview.widget.RecyclerView.State
                ) {
                    // getChildAdapterPosition is the adapter position, so the start and end gutters
                    // stay on the first and last cards after scrolling.
                    outRect.set(
                        if (parent.getChildAdapterPosition(view) == 0) padding else 0,
                        0,
                        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) padding else 0,
                        0
                    )
                }
            }
        )
        binding.povsRv.adapter = adapter
        // Non-null property with no initializer, so it must be assigned here; setCarousel
        // overwrites it.
        aspectRatio = "16:9"
    }

    override fun setViewController(view: PovCarouselView, controller: PovCarouselCallback) {
        delegate.setViewController(view, controller)
    }

    override fun onStateChanged(oldViewState: LazyContentAwareViewState<PovCarouselState>?, viewState: LazyContentAwareViewState<PovCarouselState>) {
        @Suppress("UNCHECKED_CAST")
        val oldState = oldViewState as LazyContentAwareViewState<PovCarouselState>?

        @Suppress("UNCHECKED_CAST")
        val newState = viewState as LazyContentAwareViewState<PovCarouselState>
    }

    fun setCarousel(carousel: PovCarouselModel) {
        with(binding) {
            headline.text = carousel.text
            // Blank or null text hides the headline instead of leaving an empty row.
            headline.isVisible = !carousel.text.isNullOrBlank()
            aspectRatio = carousel.aspectRatio
            currentPOVStoryList = carousel.povStories
            // The let block ends in an assignment and returns Unit, never null, so the run branch
            // runs only when the model has no CTA.
            carousel.cta?.let {
                cta.isVisible = true
                cta.text = it.value
            } ?: run { cta.isVisible = false }
            // The listener reads onCtaClick at tap time, so a handler assigned later still takes
            // effect without another setCarousel call.
            cta.setOnClickListener { onCtaClick.invoke() }
            // submitList diffs against the previous list and updates only the items that changed.
            adapter.submitList(currentPOVStoryList)
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) = delegate.setFollowWindowFocus(followWindowFocus)

    /**
     * Inner so it can reach povCardsLayoutManager, onPovClick and the outer view's resources.
     */
    inner class PovCarouselAdapter : ListAdapter<PovStoryTile, PovViewHolder>(PovDiffCallback) {

        var showPadding = false

        // Uses the same lookup pattern as the outer binding: id tracks the view being checked so
        // the exception names the first one missing.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PovViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pov_card_view, parent, false)
            var id = R.id.cta_button
            if ((ViewLookup.findChildViewById(id, view) as ConstraintLayout?) != null) {
                id = R.id.cta_button_2
                val ctaButton = ViewLookup.findChildViewById(id, view) as Button?
                if (ctaButton != null) {
                    id = R.id.title_view_3
                    val titleView = ViewLookup.findChildViewById(id, view) as TextView?
                    if (titleView != null) {
                        id = R.id.subtitle_view
                        val subtitleView = ViewLookup.findChildViewById(id, view) as TextView?
                        if (subtitleView != null) {
                            id = 2131363867
                            val imageView = ViewLookup.findChildViewById(id, view) as ImageView?
                            if (imageView != null) {
                                id = R.id.caption_view
                                val captionView = ViewLookup.findChildViewById(id, view) as TextView?
                                if (captionView != null) {
                                    // The root must be a Card; otherwise this cast throws
                                    // ClassCastException rather than the exception below.
                                    val card = view as Card
                                    id = R.id.footer_view
                                    val footerView = ViewLookup.findChildViewById(id, view) as TextView?
                                    if (footerView != null) {
                                        val cardBinding = PovCardViewBinding(
                                            card,
                                            ctaButton,
                                            titleView,
                                            subtitleView,
                                            imageView,
                                            captionView,
                                            footerView
                                        )
                                        return PovViewHolder(cardBinding, showPadding = showPadding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        // One Paint is reused across binds instead of allocating one per card.
        private val paint by lazy { Paint() }

        override fun onBindViewHolder(holder: PovViewHolder, position: Int) {
            val availableWidth = povCardsLayoutManager.getAvailableWidth()
            val horizontalPadding = holder.itemView.paddingStart + holder.itemView.paddingEnd
            val params = holder.binding.label.layoutParams as ViewGroup.LayoutParams
            var horizontalMargins = 0
            // Only MarginLayoutParams carry margins; other params add nothing to the total.
            if (params is ViewGroup.MarginLayoutParams) {
                val margins = params as ViewGroup.MarginLayoutParams
                val marginStart: Int = MarginCompat.getMarginStart(margins)
                horizontalMargins += marginStart
            }
            val params1 = holder.binding.label.layoutParams as ViewGroup.LayoutParams
            if (params1 is ViewGroup.MarginLayoutParams) {
                val margins = params1 as ViewGroup.MarginLayoutParams
                val marginEnd: Int = MarginCompat.getMarginEnd(margins)
                horizontalMargins += marginEnd
            }

            // Measure the label of the element with the longest name
            val idx = (0 until itemCount).maxByOrNull { getItem(it).displayName().length } ?: 0
            // onBindViewHolder runs only when itemCount is at least one, so idx is a real index;
            // on ties maxByOrNull keeps the first item. The scan covers the whole list on every
            // bind.
            val maxWidthLabelViewText = getItem(idx).displayName()
            // Copies the label's text size and typeface, so the measured width matches how the
            // label renders.
            paint.apply {
                textSize = holder.binding.label.textSize
                typeface = holder.binding.label.typeface
            }
            val bounds = Rect()
            paint.getTextBounds(
                maxWidthLabelViewText,
                0,
                maxWidthLabelViewText.length,
                bounds
            )
            // Example: available width 300, item padding 16+16 and margins 8+8 give 252; a longest
            // name 260 wide sets two lines on every card.
            val labelWidth = availableWidth - horizontalPadding - horizontalMargins
            // Every label gets the height that the longest name needs
            holder.binding.label.setLines(if (bounds.width() > labelWidth) 2 else 1)
            holder.binding.label.text = getItem(position).displayName()
            // The click reads the holder's current position, so it reports the item on the card
            // when tapped.
            holder.binding.card.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is removed or an update is
                // pending, so that tap is ignored.
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) onPovClick(getItem(current))
            }
        }
    }

    /**
     * Keeps the card binding so onBindViewHolder can reach the label and card; the card is the
     * item view.
     */
    inner class PovViewHolder(
        val binding: PovCardViewBinding,
        showPadding: Boolean
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.card)

    /**
     * Both checks use equals, so any changed field makes DiffUtil treat the tile as removed and
     * inserted rather than changed in place.
     */
    object PovDiffCallback : DiffUtil.ItemCallback<PovStoryTile>() {
        override fun areItemsTheSame(oldItem: PovStoryTile, newItem: PovStoryTile): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PovStoryTile, newItem: PovStoryTile): Boolean =
            oldItem == newItem
    }
}
