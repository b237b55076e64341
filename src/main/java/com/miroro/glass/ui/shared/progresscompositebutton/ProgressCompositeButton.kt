package com.miroro.glass.ui.shared.progresscompositebutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import app.progressbutton.ButtonContent
import app.progressbutton.ButtonStateBase
import app.progressbutton.ProgressButtonCallback
import app.progressbutton.ProgressButtonClickHandler
import com.google.android.material.button.MaterialButton
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

/**
 * A product tile's cart button under a progress controller: the controller's button content gives
 * the text; its idle state (ViewStateDefault.IDLE) leaves the button as it is.
 */
class ProgressCompositeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractProgressCompositeButton(context, attrs, defStyleAttr) {

    private val viewStateHolder = ViewStateHolder<AbstractProgressCompositeButton, ViewState, ViewController<*, *>>()

    private val button = MaterialButton(context).also { button ->
        addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        button.setOnClickListener(ProgressButtonClickHandler(this))
    }

    override fun getViewState(): ViewState? = viewStateHolder.viewState

    override fun setViewState(viewState: ViewState) {
        viewStateHolder.setViewState(viewState)
    }

    override fun getViewController(): ViewController<*, *>? = viewStateHolder.controller

    override fun setViewController(view: AbstractProgressCompositeButton, viewController: ViewController<*, *>) {
        viewStateHolder.setViewController(view, viewController)
    }

    override fun setFollowWindowFocus(followFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followFocus)
    }

    /** Binds [controller] (the tile's progress button controller); null detaches the current one. */
    fun setProgressCompositeButtonViewController(controller: ProgressButtonCallback<*>?) {
        viewStateHolder.setViewController(this, controller)
    }

    /** Content states set the text (or, without text, the label); any other state keeps it. */
    override fun bindState(state: ButtonStateBase) {
        if (state is ButtonContent) {
            button.text = state.text ?: state.label
        }
    }

    companion object {
        /** Read by the click forwarders before they call in, so the class is initialised first. */
        const val DEFAULT_INDEX = 0
    }
}
