/*
 * Shows a product's images as a horizontal carousel that pages one image per swipe, with a
 * separate thumbnail indicator strip. The view inflates its layout in init, installs a view
 * controller, and stays GONE until setData receives a non-null image list. setData sizes the
 * carousel from an ImageSize, may scale it down to the parent's width on large screens, and
 * installs the image adapter and the indicator adapter. It then attaches a fresh
 * SwipeScrollListener, which reads imageCarousel, indicatorCarousel and indicatorAdapter as
 * fields, so those must be assigned before the listener is added. View state and the controller
 * are kept in a private ViewStateHolder, and every state accessor delegates to it.
 */
package com.miroro.glass.ui.product.tile.carousel

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.ui.shared.talnoto.AbstractTalnoToView
import app.carousel.SneakPeek
import app.carousel.SwipeScrollListener
import app.carousel.TalnoToViewController
import app.carousel.ThumbnailCarouselAdapter
import app.label.LabelListAdapter
import kotlin.jvm.JvmOverloads
import seller.sections.ImageSize
import seller.sections.TalnoToSection
import productimage.toDimensions
import spacing.SpacingResolver
import spacing.SpacingToken
import talnoto.TalnoToPresenter
import talnoto.TalnoToPresenterFactory
import viewutil.getThemeDimensionPixelSize
import androidx.core.view.ViewCompat
import viewstate.ViewState
import viewstate.ViewStateHolder
import talnoto.TalnoToModel

class TalnoToView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractTalnoToView(context, attrs, defStyleAttr) {
    var sneakPeek: SneakPeek?
        get() = null
        set(value) {}

    /**
     * The main carousel of full-size images, found by ID in the inflated layout.
     */
    internal val imageCarousel: RecyclerView
    // Read as fields by the Java SwipeScrollListener.
    internal lateinit var indicatorCarousel: RecyclerView
    /**
     * Assigned in setData, so reading it before the first setData call with a non-null image list
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var indicatorAdapter: ThumbnailCarouselAdapter

    /**
     * Exposed as a plain field for Java callers; setData installs it on imageCarousel as its
     * layout manager.
     */
    @JvmField internal val horizontalLayoutManager: LinearLayoutManager
    /**
     * One instance is kept for the life of the view, so setData can detach it and attach it again
     * on each call.
     */
    @JvmField internal val snapHelper: PagerSnapHelper
    private val viewStateHolder: ViewStateHolder<AbstractTalnoToView, TalnoToPresenterFactory, TalnoToPresenter> =
        ViewStateHolder()
    /**
     * Replaced on every setData call, after the previous listener has been cleared from
     * imageCarousel.
     */
    internal lateinit var imageScrollListener: RecyclerView.OnScrollListener
    /**
     * Two indicator strips exist in the layout, one below the images and one at the bottom;
     * setData picks one of them and hides the other.
     */
    internal val dotCarouselBelow: RecyclerView
    internal val dotCarouselBottom: RecyclerView
    override fun getViewState(): TalnoToPresenterFactory = viewStateHolder.viewState
    override fun setViewState(value: TalnoToPresenterFactory) {
        viewStateHolder.viewState = value
    }
    override fun getViewController(): TalnoToPresenter = viewStateHolder.controller

    /**
     * The holder keeps both the view and the controller; setTalnoToViewController passes this view
     * as the first argument.
     */
    override fun setViewController(view: AbstractTalnoToView, controller: TalnoToPresenter) {
        viewStateHolder.setViewController(view, controller)
    }

    private fun setTalnoToViewController(controller: TalnoToPresenter) {
        setViewController(this, controller)
    }

    override fun onStateChanged() {
        super.onStateChanged()
    }

    /**
     * The layout must be inflated before the findRequiredView calls, or each lookup throws for its
     * missing child.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.carousel, this)
        dotCarouselBelow = findRequiredView(R.id.IndicatorCarouselBelow)
        dotCarouselBottom = findRequiredView(R.id.IndicatorCarouselBottom)
        imageCarousel = findRequiredView(R.id.swipeableCarousel)
        horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        snapHelper = PagerSnapHelper()
        // Hidden until setData receives a non-null image list.
        visibility = View.GONE
        setTalnoToViewController(controller = TalnoToViewController<TalnoToModel>())
        // With no fling listener set, the first snapHelper.attachToRecyclerView call in setData
        // does not throw for an already-set OnFlingListener.
        imageCarousel.onFlingListener = null
    }

    // Fails with the resource name of the missing child, like a generated view binding.
    private fun findRequiredView(id: Int): RecyclerView =
        findViewById<RecyclerView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * Shrinks a view that is wider than its parent so that it fits the parent's width, keeping the
     * height-to-width ratio of its layout params. For example, params of 1200 by 900 inside an
     * 800-pixel parent become 800 by 900*800/1200 = 600, using integer division. The view's layout
     * params must be ConstraintLayout.LayoutParams, or the cast throws.
     */
    fun scaleToParentWidth(view: View) {
        val width = view.width
        // A view with no parent, or whose parent is not a View, is left unchanged.
        val parent = view.parent as? View? ?: return
        val parentWidth = parent.width
        if (width > parentWidth) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = layoutParams.height * parentWidth / layoutParams.width
            layoutParams.width = parentWidth
            view.layoutParams = layoutParams
        }
    }

    /**
     * Both states are ignored; the call is handed to the no-argument onStateChanged.
     */
    override fun onStateChanged(previous: TalnoToPresenterFactory, current: TalnoToPresenterFactory) {
        onStateChanged()
    }

    /**
     * A null imageUrls returns at once and leaves the view as it was, which is GONE if setData has
     * not shown it before. An empty list still shows the view and installs empty adapters.
     */
    fun setData(
        productTitle: String?,
        imageUrls: List<String>? = null,
        talnoToSection: TalnoToSection? = null,
        imageSize: ImageSize,
        compactLayout: Boolean = false,
        maxImageWidthPercentage: Float? = null,
        setIndicatorBelowImages: Boolean = false,
        analyticsAction: () -> Unit
    ) {
        if (imageUrls == null) return
        visibility = View.VISIBLE
        imageCarousel.run {
            val dimensions = imageSize.toDimensions(context)
            val layoutParams =
                imageCarousel.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = dimensions.width
            layoutParams.height = dimensions.height
            imageCarousel.layoutParams = layoutParams
            // Counts as large when the screen size bucket is above NORMAL, that is LARGE or
            // XLARGE.
            val large = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL

            if (large) {
                when {

                    // Widths can be compared only once the views are measured, so scaling runs at
                    // once only when the carousel is laid out and has no layout pending.
                    ViewCompat.isLaidOut(imageCarousel) && !imageCarousel.isLayoutRequested -> {
                        scaleToParentWidth(this@TalnoToView)
                        scaleToParentWidth(imageCarousel)
                    }

                    else -> {
                        // Scale once, after the next layout pass
                        imageCarousel.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // The listener removes itself first, so the scaling runs on a
                                // single layout pass and not on every later layout change.
                                imageCarousel.removeOnLayoutChangeListener(this)
                                scaleToParentWidth(this@TalnoToView)
                                scaleToParentWidth(imageCarousel)
                            }
                        })
                    }
                }
            }
            // The compact layout uses the 4dp spacing token and the standard layout uses 8dp; the
            // token resolves to a theme attribute, which is read as a pixel size below.
            val topMargin =
                if (compactLayout)
                    SpacingResolver.resolve(context, SpacingToken.Spacing4dp)
                else SpacingResolver.resolve(context, SpacingToken.Spacing8dp)
            imageCarousel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, context.getThemeDimensionPixelSize(topMargin), 0, 0)
            }
            // Runs after the width and height from imageSize have been written, so it sees and
            // keeps those values.
            setMaxImageWidthPercentage(maxImageWidthPercentage, dimensions.width)
            layoutManager = horizontalLayoutManager

            val adapter = LabelListAdapter(
                imageUrls,
                productTitle.orEmpty(),
                dimensions.width,
                dimensions.height,
                null
            )
            adapter.submitList(imageUrls)
            this.adapter = adapter
            // Only the chosen strip is stored for SwipeScrollListener; the other strip is set to
            // GONE.
            indicatorCarousel =
                if (setIndicatorBelowImages) dotCarouselBelow else dotCarouselBottom
            dotCarouselBelow.visibility =
                if (setIndicatorBelowImages) View.VISIBLE else View.GONE
            dotCarouselBottom.visibility =
                if (setIndicatorBelowImages) View.GONE else View.VISIBLE
            indicatorAdapter =
                ThumbnailCarouselAdapter(imageUrls.size)
            // The chosen strip is still set GONE here, so it stays hidden when setData returns.
            indicatorCarousel.apply {
                visibility = View.GONE
                this.adapter = indicatorAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The strip is one thumbnail long for each image, up to three. With 5 images and a
                // 24-pixel thumbnail length, the width is 24 * 3 = 72 pixels.
                this.layoutParams.width =
                    context.getThemeDimensionPixelSize((R.attr.externalCarousel_ThumbnailsLength)) * imageUrls.size.coerceAtMost(
                        3
                    )
                // A LinearSnapHelper is created on every call, and clearing the fling listener
                // left by the previous helper keeps the new attach from throwing.
                onFlingListener = null
                LinearSnapHelper().attachToRecyclerView(this)
            }

            // Detaching first removes the snap helper's own fling and scroll listeners. Without
            // it, clearOnScrollListeners would remove the helper's scroll listener, while a later
            // attach to the same RecyclerView would return early and never add it back.
            snapHelper.attachToRecyclerView(null)
            clearOnScrollListeners()
            imageScrollListener = SwipeScrollListener(this@TalnoToView, analyticsAction)
            addOnScrollListener(imageScrollListener)
            snapHelper.attachToRecyclerView(this)
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    /**
     * Reads both views' current widths before changing anything, so the branch with no limit can
     * write them back unchanged. This view's layout params and the carousel's layout params must
     * both be ConstraintLayout.LayoutParams, or the casts throw.
     */
    fun setMaxImageWidthPercentage(maxImageWidthPercentage: Float?, imageWidthPx: Int) {
        val imageConstraintLayoutParams = imageCarousel.layoutParams
        val imageWidth = imageConstraintLayoutParams.width
        val talnoToConstraintLayoutParams = layoutParams
        val talnoToViewWidth = talnoToConstraintLayoutParams.width
        // A null, zero or negative percentage removes the limit: the percent width is set to 1 and
        // both widths are kept.
        if (maxImageWidthPercentage == null || maxImageWidthPercentage <= 0) {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = talnoToViewWidth
                matchConstraintPercentWidth = 1F
            }
            imageCarousel.layoutParams = (imageCarousel.layoutParams as ConstraintLayout.LayoutParams).apply { width = imageWidth }
        } else {
            // With a limit, both views take the theme's maximum image dimension as their width.
            // The percentage is stored as this view's percent width, and the carousel's maxWidth
            // is capped at the given image width in pixels.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = context.getThemeDimensionPixelSize(R.attr.swipeable_image_max_dimension_px)
                matchConstraintPercentWidth = maxImageWidthPercentage
            }
            imageCarousel.layoutParams = (imageCarousel.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = imageCarousel.context.getThemeDimensionPixelSize(R.attr.swipeable_image_max_dimension_px)
                maxWidth = imageWidthPx
            }
        }
    }

}
