package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.design.glue.HeartViewAccessibilityDelegate
import app.heart.HeartViewController
import app.heart.HeartViewStateData
import app.listeners.WcpHeartClickListener
import glass.platform.design.components.heartview.AbstractWcpHeartView
import viewstate.ViewStateHolder

/**
 * The design-system heart: shows whether an item is in a favourites list (activated while filled)
 * and, on a tap, tells the list it was added to or removed from and lets its controller toggle the
 * state. The controller draws the state through [setViewState].
 */
class WcpHeartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractWcpHeartView(context, attrs, defStyleAttr) {

    private val viewStateHolder = ViewStateHolder<AbstractWcpHeartView, HeartViewStateData, HeartViewController>()

    /** Name of the item, read by screen readers. */
    @JvmField
    var itemName: String? = null

    /** Name of the favourites list; the message shown after a tap names it. */
    @JvmField
    var itemDescription: String? = null

    /** Called after each tap, once the controller has toggled the state. */
    @JvmField
    var onHeartClickListener: View.OnClickListener? = null

    init {
        setImageResource(android.R.drawable.star_big_off)
        setOnClickListener(WcpHeartClickListener(this, 1))
        ViewCompat.setAccessibilityDelegate(this, HeartViewAccessibilityDelegate(this))
    }

    override fun getViewState(): HeartViewStateData? = viewStateHolder.viewState

    override fun setViewState(viewState: HeartViewStateData) {
        viewStateHolder.viewState = viewState
    }

    override fun getViewController(): HeartViewController? = viewStateHolder.controller

    override fun setViewController(view: AbstractWcpHeartView, controller: HeartViewController) {
        viewStateHolder.setViewController(view, controller)
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    override fun onStateChanged(oldState: HeartViewStateData, newState: HeartViewStateData) {
        itemName = newState.itemName
        isActivated = newState.isFilled
        isEnabled = newState.isEnabled
        setImageResource(if (newState.isFilled) android.R.drawable.star_big_on else android.R.drawable.star_big_off)
    }
}
