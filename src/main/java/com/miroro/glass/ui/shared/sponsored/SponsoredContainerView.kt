/*
 * Sponsored container view that inflates its own layout and keeps its state and controller in a
 * ViewStateHolder, with each ViewComponent accessor delegating there after casting to the
 * sponsored types. Attaching a controller, through setController or the controller property, also
 * puts a SponsoredContainerClickListener built from that controller and this view on the icon.
 * Assigning null removes both the listener and the holder's controller.
 */
package com.miroro.glass.ui.shared.sponsored

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import bindings.SponsoredContainerBinding
import sponsored.SponsoredContainerCallback
import sponsored.SponsoredContainerClickListener
import sponsored.SponsoredContainerViewState
import util.orFalse
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

/**
 * Displays a label with an icon.
 *
 * Can be bound to a [SponsoredContainerCallback] via [SponsoredContainerView.setController].
 * State is managed via [SponsoredContainerViewState].
 */
class SponsoredContainerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
) : AbstractSponsoredContainerView(context, attributeSet) {

    /**
     * Typed to the concrete view, state and callback, so the overrides below cast their untyped
     * arguments and throw ClassCastException on any other type.
     */
    private val stateHolder = ViewStateHolder<AbstractSponsoredContainerView, SponsoredContainerViewState, SponsoredContainerCallback>()

    private val binding: SponsoredContainerBinding

    /**
     * The setter pushes the text to labelView, but the initial empty value is never written, so
     * the layout's own text shows until the first assignment.
     */
    var label: String = ""
        set(value) {
            binding.labelView.text = value
            field = value
        }

    init {
        // Inflating with this as root adds the layout's views to this container, and bind(this)
        // then looks them up, so the two calls must stay in this order.
        LayoutInflater.from(context).inflate(R.layout.marketing_layout_sponsored_container_view, this)
        binding = SponsoredContainerBinding.bind(this)
    }

    final override fun getViewState() = stateHolder.viewState

    final override fun setViewState(state: ViewState) = stateHolder.setViewState(state as SponsoredContainerViewState)

    final override fun getViewController() = stateHolder.controller

    final override fun setViewController(view: View, controller: ViewController<*, *>) = stateHolder.setViewController(view as AbstractSponsoredContainerView, controller as SponsoredContainerCallback)

    fun getController() = getViewController()

    /**
     * The container's controller in property form (the product tiles assign it): a non-null
     * controller is bound as [setController] binds it; null detaches the current one and its
     * info icon taps.
     */
    var controller: SponsoredContainerCallback?
        @JvmName("currentController")
        get() = stateHolder.controller
        @JvmName("assignController")
        set(value) {
            if (value != null) {
                setController(value)
            } else {
                binding.icon.setOnClickListener(null)
                stateHolder.setViewController(this, null)
            }
        }

    /**
     * Each call replaces the icon's previous click listener with one for the new controller.
     */
    fun setController(controller: SponsoredContainerCallback) {
        binding.icon.setOnClickListener(SponsoredContainerClickListener(controller, this))
        setViewController(this, controller)
    }

    final override fun applyState(state: SponsoredContainerViewState) {
        binding.icon.run {
            visibility = if ((null as Boolean?).orFalse()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contentDescription = null
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        stateHolder.setFollowWindowFocus(followWindowFocus)
    }

    companion object {
        const val DEFAULT_ICON = 0
    }
}
