/*
 * Hosts a progress button as a FrameLayout that plugs into the ViewComponent/ViewController state
 * framework. Subclasses supply the view state, controller and focus-following behaviour. Every
 * state change is routed into applyState as a SellerViewState.
 */
package glass.platform.design.components.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.progress.SellerViewState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

abstract class AbstractWcpProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewComponent<View, ViewState, ViewController<*, *>> {

    abstract override fun getViewState(): ViewState?
    abstract override fun getViewController(): ViewController<*, *>?

    abstract override fun setViewController(view: View, viewController: ViewController<*, *>)

    abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)

    /**
     * The default does nothing, so subclasses override it to render each new state.
     */
    open fun applyState(viewState: SellerViewState) {}

    override fun onStateChanged(
        oldState: ViewState,
        viewState: ViewState
    ) {
        // The cast only checks the type: an old state that is not a SellerViewState throws
        // ClassCastException before applyState runs.
        oldState as SellerViewState
        applyState(viewState as SellerViewState)
    }
}
