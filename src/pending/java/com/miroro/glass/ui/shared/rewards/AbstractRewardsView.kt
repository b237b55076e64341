package com.miroro.glass.ui.shared.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.promo.dialog.RewardsViewState
import viewstate.ViewComponent
import viewstate.ViewController
import viewstate.ViewState

/**
 * Base view for rewards components. It takes generic ViewComponent state callbacks and passes them
 * on to subclasses as a typed RewardsViewState.
 */
abstract class AbstractRewardsView @JvmOverloads constructor(
        context: Context,
        attrs:AttributeSet?=null,
        defStyleAttr:Int=0
):LinearLayout(context,attrs,defStyleAttr),ViewComponent{

    abstract fun setViewController(companion: View?, controller: ViewController?)
    abstract fun getViewController():ViewController
    abstract fun getViewState():ViewState
    abstract fun setViewState(companion: ViewState?)
    abstract fun setFollowWindowFocus(follow: Boolean)
    open fun onViewStateChanged(viewState: RewardsViewState?) {}
    /**
     * Both casts throw ClassCastException when a state is not a RewardsViewState. A null state
     * passes through as null. Only the current state reaches onViewStateChanged.
     */
    override fun onStateChanged(previous: ViewState?, current: ViewState?) {
        val previousCast = previous as RewardsViewState?
        val currentCast = current as RewardsViewState?
        onViewStateChanged(currentCast)
    }
}
