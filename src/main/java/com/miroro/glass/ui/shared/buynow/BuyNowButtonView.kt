package com.miroro.glass.ui.shared.buynow

import androidx.core.view.AccessibilityDelegateCompat
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.buynow.item.BuyNowClickListener
import app.buynow.item.BuyNowState
import app.buynow.item.BuyNowViewContract
import app.buynow.item.BuyNowViewState
import com.google.android.material.button.MaterialButton
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

/**
 * The buy-now button of a product tile: a button whose visibility and loading state come from the
 * controller's [BuyNowState], read out with the item's description. Taps go to [clickListener].
 */
class BuyNowButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractBuyNowButtonView(context, attrs, defStyleAttr) {
    var itemDescription: String? = null

    /** Handler of a tap on the button; null makes taps do nothing. */
    @JvmField
    var clickListener: View.OnClickListener? = null

    private val viewStateHolder = ViewStateHolder<AbstractBuyNowButtonView, ViewState, ViewController<*, *>>()

    private val button = MaterialButton(context).also { button ->
        button.setText(com.miroro.android.seller.R.string.buy_now_button_text)
        addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        button.setOnClickListener(BuyNowClickListener(this))
        ViewCompat.setAccessibilityDelegate(button, ButtonAccessibilityDelegate(button, this))
    }

    override fun getViewState(): ViewState? = viewStateHolder.viewState

    override fun setViewState(viewState: ViewState) {
        viewStateHolder.setViewState(viewState)
    }

    override fun getViewController(): ViewController<*, *>? = viewStateHolder.controller

    override fun setViewController(view: AbstractBuyNowButtonView, viewController: ViewController<*, *>) {
        viewStateHolder.setViewController(view, viewController)
    }

    override fun setFollowWindowFocus(followFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followFocus)
    }

    /** Binds [controller] (the tile's buy-now controller); null detaches the current one. */
    fun setBuyNowButtonViewController(controller: BuyNowViewContract?) {
        viewStateHolder.setViewController(this, controller)
    }

    /** Shown only while the state is visible; a loading button takes no taps. */
    override fun bindState(state: BuyNowState) {
        visibility = if (state.visible) View.VISIBLE else View.GONE
        button.isEnabled = !state.loading
    }

    companion object {
        /** Read by the click forwarders before they call in, so the class is initialised first. */
        const val DEFAULT_VALUE = 0
    }

    class BuyNowButtonViewBinder : AbstractBuyNowButtonViewController<BuyNowViewState>()

    /**
     * Holds both the button and its owner so the description is read at the moment the node info
     * is built, not when the delegate is created.
     */
    class ButtonAccessibilityDelegate(private val button: com.google.android.material.button.MaterialButton, private val view: BuyNowButtonView) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Spoken label is the button text followed by the item description; a null description
            // is read out as the word "null".
            info.contentDescription = "${button.text}, ${view.itemDescription}"
        }
    }
}
