/*
 * A rating card that inflates its layout into itself, binds it, applies a theme elevation and a
 * ripple background, and then registers a new controller with a ViewStateHolder. Every
 * ViewComponent call (controller, view state, state changes, window focus) is forwarded to that
 * holder, so the holder alone keeps the controller and state. The rating field mirrors the value
 * last pushed to the rating widget through setCachedRating.
 */
package com.miroro.glass.tempo.shared.view.writeareview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.view.binding.RatingCardBinding
import ui.animation.ThemeDrawables as DrawableResolver
import glass.platform.ui.components.view.highlight.Highlight
import living.design.widget.Card
import components.Banner
import viewutil.getThemeDimension as resolveElevation
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import review.writeareview.WriteAReviewBanner as WriteAReviewBannerController
import review.writeareview.WriteAReviewBannerController as WriteAReviewBannerControllerImpl
import review.writeareview.WriteAReviewViewState
import review.writeareview.RewardModel

class WriteAReviewBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.signInNudgeViewDefStyle
) : Card(context, attrs, defStyleAttr),
    ViewComponent<WriteAReviewBannerView, WriteAReviewViewState, WriteAReviewBannerController> {

    /**
     * Assigned in init only after the layout is inflated into this view, because bind looks up the
     * child views that inflation attached.
     */
    internal val binding: RatingCardBinding
    /**
     * Owns the controller and the current view state; each ViewComponent override below delegates
     * here instead of storing state in the view.
     */
    private val controllerHolder =
        ViewStateHolder<WriteAReviewBannerView, WriteAReviewViewState, WriteAReviewBannerController>()
    override fun getViewController(): WriteAReviewBannerController = controllerHolder.controller
    override fun getViewState(): WriteAReviewViewState = controllerHolder.viewState
    override fun setViewState(value: WriteAReviewViewState) {
        controllerHolder.setViewState(value)
    }
    /**
     * Last rating written by setCachedRating, kept equal to what binding.rating shows.
     */
    internal var rating = 0
    internal var highlight: Highlight? = null

    init {
        // Passing this as root attaches the inflated children to the card, so
        // RatingCardBinding.bind(this) on the next step can find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_write_a_review_banner_rating_card_view, this)

        binding = RatingCardBinding.bind(this)
        elevation = context.resolveElevation(R.attr.ubsElevationFloating)
        background = DrawableResolver.resolveDrawable(context, R.drawable.rating_button_ripple)
        // Done last, after binding is assigned, so the holder receives a view whose binding is
        // already set.
        setViewController(this, WriteAReviewBannerControllerImpl<RewardModel>())
    }

    override fun setViewController(view: WriteAReviewBannerView, controller: WriteAReviewBannerController) {
        controllerHolder.setViewController(view, controller)
    }

    /**
     * Writes the widget first and then the field, so both hold the same value afterwards.
     */
    private fun setCachedRating(rating: Int) {
        binding.rating.setRating(rating)
        this.rating = rating
    }

    private fun setInformation(banner: Banner) {
    }

    private fun setupAccessibility(banner: Banner) {
    }

    override fun onStateChanged(old: WriteAReviewViewState, new: WriteAReviewViewState) {
        controllerHolder.onStateChanged(old, new)
    }


    fun setData(
        banner: Banner,
        cachedRating: Int,
        ratingsOnlyClickEnabled: Boolean = false,
        onCloseClickListener: (View) -> Unit,
        onRatingClickListener: (Int) -> Unit,
        onCtaClickListener: (View) -> Unit,
        onCardClickListener: (View) -> Unit
    ) {
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        controllerHolder.setFollowWindowFocus(followWindowFocus)
    }
}
