/*
 * Shows an image carousel in a RecyclerView with a dot indicator, keeping its controller and view
 * state in a ViewStateHolder. The init block builds the adapter with lambdas that read the three
 * public click properties at click time. On small and normal screens a PaginationSnapHelper ties
 * snapping to the dots and the controller, and state changes move the selected dot through
 * onStateChanged. The current page lives in initialScrollPosition, which setupIndicator, dot taps
 * and restored SavedState all update. Call setupIndicator after the adapter has items, because it
 * checks the data size against the adapter's item count.
 */
package com.miroro.glass.tempo.shared.component.interactiveimagecarousel.view

import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.EmptyCallbacks
import app.callbacks.InteractiveImageMap
import app.fulfillment.badge.ItemModel
import app.tempo.carousel.DefaultInteractiveImageCarouselController
import app.tempo.carousel.ImageCarouselSnapListener
import app.tempo.carousel.IndexHolder
import app.tempo.carousel.InteractiveImageCarouselAdapter
import app.tempo.carousel.PaginationSnapHelper
import accessibility.AccessibilityHelper
import app.view.binding.InteractiveImageCarouselBinding
import com.miroro.glass.tempo.shared.view.support.view.PaginationDotIndicatorView
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import app.tempo.carousel.IndexProvider

class InteractiveImageCarousel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(
        context,
        attrs,
        defStyleAttr
), ViewComponent<InteractiveImageCarousel, IndexHolder, ImageCarouselSnapListener>,
        PaginationDotIndicatorView.DotIndicatorNextListener {

    /**
     * attachToRoot is true, so the layout's views become children of this ConstraintLayout right
     * away.
     */
    @VisibleForTesting
    internal val binding = InteractiveImageCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the controller and view state; the ViewComponent overrides below only forward to it.
     */
    private val mvpDelegate =
            ViewStateHolder<InteractiveImageCarousel, IndexHolder, ImageCarouselSnapListener>()

    /**
     * The adapter reads these properties when a click happens, so a handler assigned after
     * construction still takes effect.
     */
    var onCtaClick: (InteractiveImageMap, ItemModel, Int) -> Unit = DefaultCtaClick
    var onFirstButtonClick: (InteractiveImageMap, ItemModel, Int) -> Unit =
            DefaultFirstButtonClick
    var overlay: (InteractiveImageMap, ItemModel, Int) -> Unit =
            DefaultOverlayClick

    /**
     * The page to start on or return to. It stays DEFAULT_INDEX until setupIndicator, a restore or
     * a dot tap changes it.
     */
    @VisibleForTesting
    internal var initialScrollPosition = DEFAULT_INDEX

    @VisibleForTesting
    internal val adapter: InteractiveImageCarouselAdapter

    // Small and normal screens snap the carousel page by page.
    private val compact: Boolean
        get() = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_NORMAL ||
                context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_SMALL

    val indicatorView: PaginationDotIndicatorView
        get() = binding.dotIndicator

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        binding.title.apply {
            AccessibilityHelper.setHeading(this, true)
        }

        // The wrapping lambdas matter: passing the properties directly would freeze the no-op
        // defaults in the adapter.
        adapter = InteractiveImageCarouselAdapter(
                onCtaClick = { interactiveImageData: InteractiveImageMap, itemModel: ItemModel, position: Int ->
                    onCtaClick(
                            interactiveImageData,
                            itemModel,
                            position
                    )
                },
                onFirstButtonClick = { interactiveImageData: InteractiveImageMap, itemModel: ItemModel, position: Int ->
                    onFirstButtonClick(
                            interactiveImageData,
                            itemModel,
                            position
                    )
                },
                onOverlayClick = { interactiveImageData: InteractiveImageMap, itemModel: ItemModel, position: Int ->
                    overlay(
                            interactiveImageData,
                            itemModel,
                            position
                    )
                }

        )

        // Must run before the snap helper below, which receives getViewController() when it is
        // built.
        setViewController(this, DefaultInteractiveImageCarouselController<IndexProvider>())

        binding.recyclerView.apply {
            // The qualifier is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@InteractiveImageCarousel.adapter
        }

        // The screen size is checked once here, so the snap helper is attached only at
        // construction.
        if (compact) {
            PaginationSnapHelper(binding.dotIndicator, getViewController()).apply {
                attachToRecyclerView(binding.recyclerView)
            }
        }
    }

    override fun getViewController(): ImageCarouselSnapListener {
        return mvpDelegate.controller
    }

    override fun getViewState(): IndexHolder {
        return mvpDelegate.viewState
    }

    override fun setViewController(
            view: InteractiveImageCarousel,
            controller: ImageCarouselSnapListener
    ) = mvpDelegate.setViewController(view, controller)

    override fun setViewState(state: IndexHolder) = mvpDelegate.setViewState(state)

    /**
     * Only the new index is used; the old state is ignored.
     */
    override fun onStateChanged(oldState: IndexHolder, newState: IndexHolder) {
        val stateCurrentItem = newState.index
        binding.dotIndicator.selectedIndex = stateCurrentItem
    }

    fun setupIndicator(dataSize: Int) {
        // Keeps up to dataSize off-screen item views cached instead of rebinding them.
        binding.recyclerView.setItemViewCacheSize(dataSize)
        // The dots show only for 1 up to itemCount entries. With dataSize 0, or 4 against 3
        // adapter items, the indicator is hidden.
        if (dataSize in (1..adapter.itemCount)) {
            binding.dotIndicator.apply {
                visibility = VISIBLE
                count = dataSize
                // Falls back to DEFAULT_INDEX when the layout manager is not a
                // LinearLayoutManager. A NO_POSITION result of -1 is lifted by the coerceAtLeast
                // below, since initialScrollPosition is never negative.
                val firstVisiblePosition =
                        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: DEFAULT_INDEX
                // The start page is the later of the first visible item and any restored position,
                // capped at dataSize - 1. With 3 items, first visible 0 and restored 2, it starts
                // at 2.
                initialScrollPosition =
                        firstVisiblePosition.coerceAtLeast(initialScrollPosition).coerceAtMost(
                                dataSize - 1
                        )
                // Jumps without animation, unlike the smooth scrolls used on restore and on dot
                // taps.
                binding.recyclerView.scrollToPosition(initialScrollPosition)
                selectedIndex = initialScrollPosition
                // Dot taps come back through onIndexSelected.
                dotIndicatorNextListener = this@InteractiveImageCarousel
                clickToScroll = true
            }
        } else {
            binding.dotIndicator.visibility = GONE
        }
    }

    /**
     * Only this class's SavedState is unpacked; any other state goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                val scrollPosition = state.scrollPosition
                // Skips positions outside the current items, such as -1 or a restore that runs
                // before the adapter is filled. The dot then shows the previous
                // initialScrollPosition.
                if (scrollPosition in (0 until adapter.itemCount)) {
                    initialScrollPosition = scrollPosition
                    binding.recyclerView.smoothScrollToPosition(scrollPosition)
                }
                binding.dotIndicator.clickToScroll = true
                binding.dotIndicator.selectedIndex = initialScrollPosition
            }

            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // AbsSavedState does not accept a null super state, so EMPTY_STATE takes its place.
        return SavedState(superState ?: AbsSavedState.EMPTY_STATE).apply {
            // Saves the first visible item, which can be -1 when nothing is laid out; the range
            // check on restore then ignores it.
            scrollPosition =
                    (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                            ?: DEFAULT_INDEX
        }
    }

    fun setInteractiveImages(
            interactiveImageCarouselImages: EmptyCallbacks
    ) {
        binding.title.apply {
            throw NullPointerException()
        }
    }

    /**
     * Ignores indexes outside the adapter. A valid index is stored as the page to return to and
     * then scrolled to smoothly.
     */
    override fun onIndexSelected(index: Int) {
        if (index in (0 until adapter.itemCount)) {
            initialScrollPosition = index
            binding.recyclerView.smoothScrollToPosition(index)
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) =
            mvpDelegate.setFollowWindowFocus(followWindowFocus)

    /**
     * The parcel holds the superclass fields first and the scroll position last; writing and
     * reading must keep this order.
     */
    class SavedState : AbsSavedState {

        var scrollPosition: Int = DEFAULT_INDEX

        constructor(parcel: Parcel, classLoader: ClassLoader?) : super(
                parcel,
                classLoader
        ) {
            // Runs after the super constructor has read its part of the parcel, matching the order
            // in writeToParcel.
            scrollPosition = parcel.readInt()
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(scrollPosition)
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field, which the Parcelable mechanism looks up by
             * name.
             */
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {

                // This variant passes the class loader on, so the nested super state can be read
                // with it.
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState =
                        SavedState(parcel, loader)

                override fun createFromParcel(source: Parcel): SavedState =
                        SavedState(source, null)

                override fun newArray(size: Int): Array<SavedState?> =
                        arrayOfNulls(size)

            }
        }
    }

    /**
     * Each default is a shared no-op that ignores its arguments until a caller assigns a handler.
     */
    private object DefaultCtaClick : (InteractiveImageMap, ItemModel, Int) -> Unit {
        override fun invoke(
                interactiveImageData: InteractiveImageMap,
                itemModel: ItemModel,
                position: Int
        ) {
            // no-op
        }
    }

    private object DefaultFirstButtonClick : (InteractiveImageMap, ItemModel, Int) -> Unit {
        override fun invoke(
                interactiveImageData: InteractiveImageMap,
                itemModel: ItemModel,
                position: Int
        ) {
            // no-op
        }
    }

    private object DefaultOverlayClick : (InteractiveImageMap, ItemModel, Int) -> Unit {
        override fun invoke(
                interactiveImageData: InteractiveImageMap,
                itemModel: ItemModel,
                position: Int
        ) {
            // no-op
        }
    }
}
