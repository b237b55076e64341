/*
 * Hosts a titled, horizontally scrolling carousel of review cards with a pagination dot indicator,
 * kept in step through one stored scroll index. The adapter's callbacks pass card clicks and
 * rating submits to replaceable listener lambdas and to the view controller. They also show, move
 * or dismiss a highlight callout anchored on a rating bar, tracking its id in highlightId. The
 * ViewComponent methods delegate to a ViewStateHolder whose controller is set in init and handed
 * to the snap helper, and controller state changes move the selected dot. On recreation, the first
 * visible position travels in SavedState and the list scrolls back to it on restore.
 */
package com.miroro.glass.tempo.shared.view.reviewitems.view

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.markers.CarouselConfig
import app.markers.Tagged
import app.message.CalloutMessageFactory
import app.message.CalloutType
import app.message.HighlightRequest
import app.message.HighlightService
import app.module3.ApiRegistry
import flags.FeatureFlag
import app.styledtext.StringsHelper
import app.tempo.reviews.PaginationSnapHelper
import app.tempo.reviews.PositionHolder
import app.tempo.reviews.ReviewItemsAdapter
import app.tempo.reviews.ReviewItemsCallback
import app.tempo.reviews.ReviewItemsController
import app.view.binding.ReviewItemsViewBinding
import viewcomponent.ViewComponent
import viewstate.ViewState
import viewstate.ViewStateHolder

import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.tempo.shared.view.support.view.PaginationDotIndicatorView

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

import living.design.widget.Callout

import util.orFalse
import app.tempo.reviews.CountSource

class ReviewItemsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PaginationDotIndicatorView.DotIndicatorNextListener,
    ViewComponent<ReviewItemsView, PositionHolder, ReviewItemsCallback> {

    // region ViewState

    private val viewStateHolder = ViewStateHolder<ReviewItemsView, PositionHolder, ReviewItemsCallback>()

    /**
     * All view-state and controller access goes through viewStateHolder, so viewController
     * elsewhere in this class reads the holder's controller.
     */
    override fun getViewState() = viewStateHolder.viewState

    override fun setViewController(view: ReviewItemsView, viewController: ReviewItemsCallback?) =
        viewStateHolder.setViewController(view, viewController)

    override fun setViewState(viewState: PositionHolder) {
        viewStateHolder.viewState = viewState
    }

    override fun getViewController(): ReviewItemsCallback? = viewStateHolder.controller

    // endregion

    @VisibleForTesting
    internal val binding = ReviewItemsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter lambdas read these properties when they fire, so a handler assigned after
     * construction still takes effect; the defaults do nothing.
     */
    var onCardClick: (item: Tagged, position: Int) -> Unit = { _, _ -> }
    var onRatingClick: (position: Int, contentUrl: String?) -> Unit = { _, _ -> }
    /**
     * Id of the highlight callout currently shown; while it is empty, the next rating bar that
     * becomes ready displays a new callout.
     */
    @VisibleForTesting
    internal var highlightId = ""
    var onCloseButtonClick: () -> Unit = {}

    /**
     * Card clicks go straight to onCardClick. A submitted rating first dismisses the highlight and
     * clears its id, then notifies onRatingClick and the controller, so the next rating bar that
     * becomes ready gets a fresh callout.
     */
    private val adapter = ReviewItemsAdapter(
        ApiRegistry.getApi(FeatureFlag::class.java)?.isEnabled(PageEnum.aboutApp).orFalse(),
        onItemClick = { item, position ->
            onCardClick(item, position)
        },
        onRatingSubmit = { position, contentUrl ->
            ApiRegistry.getApi(HighlightService::class.java)?.dismissMessage(highlightId)
            highlightId = ""

            onRatingClick(position, contentUrl)
            viewController?.updateItem(position, contentUrl)
        },
        onRatingBarReady = { ratingBar ->
            if (highlightId.isEmpty()) {
                // The first rating bar that becomes ready shows a new callout and keeps its id;
                // later ones reuse that id and only re-anchor the existing callout.
                highlightId = ApiRegistry.getApi(HighlightService::class.java)?.displayMessage(createHighlightRequest(ratingBar)).toString()
            } else {
                ApiRegistry.getApi(HighlightService::class.java)
                    ?.updateHighlight(highlightId, createHighlightRequest(ratingBar))
                    .toString()
            }
        }
    )

    /**
     * The current highlightId serves as both the request id and the callout id, so an update
     * targets the callout shown earlier.
     */
    private fun createHighlightRequest(anchorView: View) = HighlightRequest(
        highlightId,
        factory = CalloutMessageFactory(
            anchorView = anchorView,
            calloutText = StringsHelper.getString(R.string.write_a_review_for_this_product),
            calloutId = highlightId,
            position = Callout.Position.ABOVE,
            type = CalloutType.HIGHLIGHT,
            pageId = "purchaseHistory"
        )
    )

    /**
     * These initializers run before init, which needs both the layout manager and the padding
     * value.
     */
    @VisibleForTesting
    internal val reviewItemsLayoutManager = ReviewItemsLayoutManager(context)
    private val itemSpacing = context.resources.getDimension(R.dimen.review_items_padding).toInt()

    /**
     * Vertical padding uses the same value as the horizontal edge offsets. The controller is set
     * before the snap helper is built, because viewController is read at that point and passed to
     * it.
     */
    init {
        setPadding(0, itemSpacing, 0, itemSpacing)
        setViewController(this, ReviewItemsController<CountSource>())

        with(binding.recyclerView) {
            layoutManager = reviewItemsLayoutManager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // The adapter position decides the edge spacing, so only the real first and
                    // last items get it.
                    val position = parent.getChildAdapterPosition(view)
                    // With five items, position 0 gets itemSpacing on its left, position 4 gets it
                    // on its right, and the middle ones get none; a single item gets both.
                    outRect.set(
                        if (position == 0) itemSpacing else 0,
                        0,
                        if (position == this@ReviewItemsView.adapter.itemCount - 1) itemSpacing else 0,
                        0
                    )
                }
            })
            adapter = this@ReviewItemsView.adapter
        }

        PaginationSnapHelper(binding.indicator, viewController).attachToRecyclerView(binding.recyclerView)
    }

    @VisibleForTesting
    internal var initialScrollPosition = 0

    private fun setupIndicator(dataSize: Int) {
        binding.recyclerView.setItemViewCacheSize(dataSize)
        binding.indicator.apply {
            if (dataSize > 1) {
                visibility = View.VISIBLE
                setCount(dataSize)
                // Position is taken from the first visible item, but never before the stored position.
                val manager = binding.recyclerView.layoutManager as? LinearLayoutManager
                val lastVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: INIT_ZERO
                // The stored position only moves forward here, and it is capped at the last index
                // when the data shrinks.
                initialScrollPosition = lastVisibleItemPosition.coerceAtLeast(initialScrollPosition).coerceAtMost(dataSize - 1)
                binding.recyclerView.scrollToPosition(initialScrollPosition)
                binding.indicator.setSelectedIndex(initialScrollPosition)
                setDotIndicatorNextListener(this@ReviewItemsView)
                setClickToScroll(true)
            } else {
                visibility = View.GONE
            }
        }
    }

    // region callbacks

    override fun onIndexSelected(index: Int) {
        // The tapped dot becomes the stored position before the list animates to it.
        initialScrollPosition = index
        binding.recyclerView.smoothScrollToPosition(index)
    }

    override fun onStateChanged(previous: PositionHolder, current: PositionHolder) {
        previous as PositionHolder
        current as PositionHolder
        // The selected dot follows the position in the controller's new state, whatever caused the
        // change.
        binding.indicator.setSelectedIndex(current.position)
    }

    fun getIndicatorView() = binding.indicator

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not written by this class go to the superclass unchanged; this class's own state
        // is unwrapped first so ConstraintLayout restores its part.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        initialScrollPosition = state.firstVisiblePosition
        // The restored position drives both the scroll and the selected dot, and dot taps are
        // enabled again.
        binding.recyclerView.smoothScrollToPosition(initialScrollPosition)
        binding.indicator.setClickToScroll(true)
        binding.indicator.setSelectedIndex(initialScrollPosition)
    }

    override fun onSaveInstanceState(): Parcelable {
        // AbsSavedState rejects a null super state, so EMPTY_STATE is used when the superclass
        // saves nothing.
        val superState = super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
        val savedState = SavedState(superState)
        val manager = binding.recyclerView.layoutManager as? LinearLayoutManager
        // Only the first visible position is saved; restore scrolls back to it.
        savedState.firstVisiblePosition = manager?.findFirstVisibleItemPosition() ?: 0
        return savedState
    }

    internal class SavedState : AbsSavedState {
        var firstVisiblePosition = 0

        /**
         * Fields are read in the order writeToParcel writes them: the superclass part first, then
         * this int.
         */
        constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
            firstVisiblePosition = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(firstVisiblePosition)
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        companion object {

            // Implementing ClassLoaderCreator lets the framework pass its class loader; the plain
            // overload reads with a null loader.
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader?) = SavedState(parcel, classLoader)

                override fun createFromParcel(parcel: Parcel) = SavedState(parcel, null)

                override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
            }
        }
    }

    // endregion

    // region parameters

    fun setCarousel(carousel: CarouselConfig) {
        // The text appearance is applied before the text is set, and only the title fields of the
        // config are used here.
        with(carousel) {
            TextViewCompat.setTextAppearance(binding.textView, titleTextAppearance)
            binding.textView.text = title
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) = viewStateHolder.setFollowWindowFocus(followWindowFocus)

    // endregion

    companion object {
        const val INIT_ZERO = 0
    }
}
