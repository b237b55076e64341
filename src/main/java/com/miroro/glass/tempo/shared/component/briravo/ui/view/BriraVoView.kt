/*
 * Custom card view that inflates brira_vo_view into itself and binds its children. It hands
 * controller and window-focus handling to a ViewStateHolder, which also serves the current
 * controller and state. The card receives whatever onClick lambda is held when card data is
 * applied, so callers assign onClick before that. The logo and title helpers set the visibility
 * and content of their views. setUpBannerWithUpdatedCardDetails toggles card buttons before
 * applying data.
 */
package com.miroro.glass.tempo.shared.component.briravo.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.briravo.BriraVo
import app.state4.LazyContentAwareViewState
import binding.BriraVoBinding
import com.miroro.android.seller.R
import components.Component
import com.miroro.glass.tempo.shared.view.support.view.AdjustableCardView
import legal.disclaimer.LegalDisclaimer
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import seller.tempo.card.AdjustableCardViewAttributes
import tempo.briravo.BriraVoViewController
import viewutil.getThemeDimension as themeDimension

class BriraVoView : ConstraintLayout,
    ViewComponent<BriraVoView, LazyContentAwareViewState<BriraVo>, BriraVoViewController> {
    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and binding
     * happen on every path; the default style is 0.
     */
    public constructor(context: Context): this(context, null as AttributeSet?) {
    }

    public constructor(context: Context, attrs: AttributeSet?): this(
        context, attrs, 0) {
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,
            attrs, defStyleAttr) {
        // Field initializers and the init block run right after super(), before this body, so
        // viewStateHolder already exists here. Inflating with this as root attaches the layout so
        // that bind can find its children.
        LayoutInflater.from(context).inflate(R.layout.brira_vo_view, this)


        binding = BriraVoBinding.bind(this)
    }

    internal val binding: BriraVoBinding
    private val viewStateHolder: ViewStateHolder<BriraVoView, LazyContentAwareViewState<BriraVo>, BriraVoViewController>

    /**
     * Both handlers default to no-ops.
     */
    var onClick: (Component, Component.ClickEvent) -> Unit = { _, _ -> }
    var onLegalClick: (LegalDisclaimer?) -> Unit = {}

    init {
        viewStateHolder =
            ViewStateHolder<BriraVoView, LazyContentAwareViewState<BriraVo>, BriraVoViewController>()
    }

    override fun getViewController(): BriraVoViewController = viewStateHolder.controller
    override fun getViewState(): LazyContentAwareViewState<BriraVo> = viewStateHolder.viewState

    override fun setViewController(
        view: BriraVoView,
        controller: BriraVoViewController
    ) {
        viewStateHolder.setViewController(view, controller)
    }

    override fun setViewState(state: LazyContentAwareViewState<BriraVo>) {}

    /**
     * Passes this view as the view argument of the holder's two-argument setter.
     */
    fun setViewController(controller: BriraVoViewController) {
        setViewController(this, controller)
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    private fun setDataForBriraVo(briraVo: BriraVo) {
        binding.card.apply {
            // onClick is read at call time, so a later reassignment does not reach the card; the
            // four theme attribute ids are passed through AdjustableCardViewAttributes.
            setData(null,
                this@BriraVoView.onClick, AdjustableCardViewAttributes(
                    R.attr.textInputHelperDimensionPixelSize3,
                    R.attr.largeListProductTileViewSize2,
                    R.attr.largeListProductTileViewSize2,
                    R.attr.largeListProductTileViewSize
                )
            )
        }.let { throw NullPointerException() }
    }

    override fun onStateChanged(
        previous: LazyContentAwareViewState<BriraVo>,
        current: LazyContentAwareViewState<BriraVo>
    ) {
    }

    private fun setUpOptionalLogo(logoConfig: Component.LogoConfiguration?) {
        // The logo is hidden and its image cleared, but its elevation is still taken from the
        // theme dimension briraVoViewSize.
        binding.logo.visibility = GONE
        val context = binding.logo.getContext()
        val elevation: Float =
            context.themeDimension(R.attr.briraVoViewSize)
        binding.logo.setElevation(
            elevation
        )
        binding.logo.setImageDrawable(null)
    }

    private fun setUpOptionalTitle(title: String?) {
        // A null title and an empty title both hide the header; otherwise the header is shown with
        // the text.
        if (title.isNullOrEmpty()) {
            binding.briraVoHeader.visibility = GONE
        } else {
            binding.briraVoHeader.visibility = VISIBLE
            binding.briraVoHeader.text = title
        }
    }
    /**
     * Hides the card's select button, shows its calendar button and then applies the banner data.
     */
    internal fun setUpBannerWithUpdatedCardDetails(briraVo: BriraVo, cardView: AdjustableCardView) {
        cardView.binding.btnSelect.visibility = View.GONE
        cardView.binding.calendarButton.visibility = View.VISIBLE
        setDataForBriraVo(briraVo = briraVo)
    }
}
