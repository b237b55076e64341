/*
 * Hosts a nudge in a ConstraintLayout that takes part in the view-component state handling. A
 * ViewStateHolder delegate holds the view state and the controller, and each state change shows
 * the inner nudge and lets the root wrap its content height.
 */
package com.miroro.glass.tempo.shared.component.nudge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import core.callbacks.CompositeCallbacks
import com.miroro.glass.tempo.shared.R
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import app.view.binding.NudgeBinding
import nudge.NudgeCallback
import nudge.NudgeListenerImpl

internal class NudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr), ViewComponent<NudgeView, NudgeListenerImpl, NudgeCallback> {
    /**
     * Holds the state and controller; each state-related override below forwards to it.
     */
    private val stateDelegate = ViewStateHolder<NudgeView, NudgeListenerImpl, NudgeCallback>()
    override fun getViewState() = stateDelegate.viewState
    override fun getViewController() = stateDelegate.controller

    init {
        LayoutInflater.from(context).inflate(R.layout.view_nudge, this)
    }

    /**
     * Initializers run in declaration order, so the init block has already inflated the layout
     * when this bind runs.
     */
    internal val binding: NudgeBinding = NudgeBinding.bind(this)

    var onClose: () -> Unit = {}
    var onClick: () -> Unit = {}

    override fun setViewController(view: NudgeView, controller: NudgeCallback) =
        stateDelegate.setViewController(view, controller)

    override fun setFollowWindowFocus(value: Boolean) = stateDelegate.setFollowWindowFocus(value)

    override fun setViewState(state: NudgeListenerImpl) = stateDelegate.setViewState(state)

    fun setNudgeData(data: CompositeCallbacks) {
        throw NullPointerException()
    }

    /**
     * Ignores both states' contents: any change makes the nudge visible and sets the root height
     * to WRAP_CONTENT.
     */
    override fun onStateChanged(old: NudgeListenerImpl, new: NudgeListenerImpl) {
        binding.nudge.visibility = View.VISIBLE
        binding.root.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Clearing the text hides the action button, and dropping the listener stops clicks; usable
     * only inside NudgeView.
     */
    internal fun NudgeV2.setActionNull() {
        actionText = null
        setActionListener(null)
    }
}
