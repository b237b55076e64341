/*
 * An abstract FrameLayout that also acts as a ViewComponent, leaving the controller, the state
 * storage and window-focus handling to subclasses. Each state change arrives through
 * onStateChanged, which checks both states are hearting states and hands the new one to
 * bindViewState, an empty hook unless a subclass overrides it.
 */
package com.miroro.glass.ui.shared.hearting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.seller.flags2.HeartingViewState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

public abstract class AbstractHeartingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewComponent<View, ViewState, ViewController<*, *>> {

    public abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)

    public abstract override fun setViewController(view: View, controller: ViewController<*, *>)

    public abstract override fun getViewController(): ViewController<*, *>

    public abstract override fun getViewState(): ViewState

    public abstract override fun setViewState(state: ViewState)

    public open fun bindViewState(state: HeartingViewState) {}

    /**
     * A null or non-hearting new state throws here; the old state may be null and is only
     * type-checked, never used.
     */
    override fun onStateChanged(oldState: ViewState?, newState: ViewState?) {
        // Both states are expected to be hearting states
        oldState as HeartingViewState?

        bindViewState(newState as HeartingViewState)
    }
}
