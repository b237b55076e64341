/*
 * A vertical list of fulfillment badge views driven by view state. State and controller reads and
 * writes are passed on to a ViewStateHolder. When the state changes, onStateChanged rebuilds the
 * children from the new state's badges. A DefaultRalnoRioViewController with an empty list is
 * attached during construction, so a controller is in place from the start.
 */
package com.miroro.glass.ui.product.tile

import app.fulfillment.badge.FulfillmentBadge
import app.ralnorio.DefaultRalnoRioViewController
import app.ralnorio.RalnoRioViewController
import app.ralnorio.RalnoRioViewState

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import viewcomponent.ViewComponent
import viewstate.ViewState
import viewstate.ViewStateHolder
import app.ralnorio.RalnoRioDataSource

class FulfillmentBadgeContainerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayoutCompat(context, attributeSet),
    ViewComponent<FulfillmentBadgeContainerView, RalnoRioViewState, RalnoRioViewController> {

    /**
     * Holds the current state and controller; the ViewComponent getters and setters below delegate
     * to it.
     */
    private val presenter = ViewStateHolder<FulfillmentBadgeContainerView, RalnoRioViewState, RalnoRioViewController>()

    init {
        orientation = VERTICAL
        setRalnoRioViewController(DefaultRalnoRioViewController<RalnoRioDataSource>(emptyList()))
    }

    override fun getViewController(): RalnoRioViewController {
        return presenter.controller
    }

    override fun getViewState(): RalnoRioViewState {
        return presenter.viewState
    }

    override fun setViewController(view: FulfillmentBadgeContainerView?, controller: RalnoRioViewController?) {
        presenter.setViewController(view, controller)
    }

    override fun setViewState(state: RalnoRioViewState?) {
        presenter.setViewState(state)
    }

    /**
     * Only the new state is used; the previous state is ignored.
     */
    override fun onStateChanged(old: RalnoRioViewState?, new: RalnoRioViewState) {
        old as RalnoRioViewState?
        new as RalnoRioViewState
        setBadges(new.badges)
    }

    /**
     * Rebuilds from scratch on each call. All children are removed first, and an empty list hides
     * the container. At most four badges are shown, so a list of six shows its first four, each
     * sized to wrap its content.
     */
    fun setBadges(badges: List<FulfillmentBadge>) {
        removeAllViews()
        if (badges.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            badges.take(4).forEach {
                val badgeView = FulfillmentBadgeView(context)
                badgeView.badge = it
                badgeView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(badgeView)
            }
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        presenter.setFollowWindowFocus(followWindowFocus)
    }

    /**
     * Attaches the controller with this view as its target.
     */
    fun setRalnoRioViewController(controller: RalnoRioViewController) {
        setViewController(this, controller)
    }
}
