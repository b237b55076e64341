/*
 * Provides a LinearLayout base for rewards views that also acts as a ViewComponent. Subclasses
 * supply storage for the controller and the view state. State-change notifications are cast to
 * RewardsViewState and passed on to onViewStateChanged, which does nothing unless overridden.
 */
package com.miroro.glass.ui.shared.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.promo.dialog.RewardsViewState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

abstract class AbstractRewardsView @JvmOverloads constructor(
        context: Context,
        attrs:AttributeSet?=null,
        defStyleAttr:Int=0
):LinearLayout(context,attrs,defStyleAttr),ViewComponent<View, ViewState, ViewController<*, *>>{

    abstract override fun setViewController(companion: View?, controller: ViewController<*, *>?)
    abstract override fun getViewController():ViewController<*, *>
    abstract override fun getViewState():ViewState
    abstract override fun setViewState(companion: ViewState?)
    abstract override fun setFollowWindowFocus(follow: Boolean)
    open fun onViewStateChanged(viewState: RewardsViewState?) {}
    /**
     * The nullable cast lets a null state through to onViewStateChanged, but any ViewState that is
     * not a RewardsViewState throws ClassCastException here.
     */
    override fun onStateChanged(previous: ViewState?, current: ViewState?) {
        val previousCast = previous as RewardsViewState?
        val currentCast = current as RewardsViewState?
        onViewStateChanged(currentCast)
    }
}
