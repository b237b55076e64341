package com.miroro.glass.ui.shared.stepper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.LinearLayout
import app.design.glue.DecrementClickHandler
import app.design.glue.IncrementClickHandler
import app.design.glue.StepperTextClickHandler
import java.lang.ref.WeakReference
import java.math.BigDecimal
import stepper.ConstantStepperStateProvider
import stepper.StepperView
import viewstate.ViewStateHolder

/**
 * Quantity stepper: a decrement button, the quantity text and an increment button in one row,
 * drawn from the [StepperViewState] its [StepperView] controller pushes. Changing between state
 * kinds (icon, visible, disabled) animates the row's width; accessibility events raised while the
 * state is applied or the animation runs are held back and announced together afterwards.
 */
class Stepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractStepper(context, attrs, defStyleAttr) {

    private val viewStateHolder = ViewStateHolder<AbstractStepper, StepperViewState, StepperView>()
    private val accessibilityBuffer = AccessibilityEventBuffer()
    private val animationHelper = StepperAnimationHelper()
    private var renderedState: StepperViewState? = null

    private val content = LinearLayout(context)
    private val decrementButton = ImageButton(context)
    private val stepperText = StepperTextView(context)
    private val incrementButton = ImageButton(context)

    /** Called after a tap on the increment button. */
    var onIncrementClicked: (() -> Unit)? = null

    /** Called after a tap on the decrement button. */
    var onDecrementClicked: (() -> Unit)? = null

    /** Called after a tap on the quantity text with the current state and whether it has no value. */
    var onTextClicked: ((StepperViewState, Boolean) -> Unit)? = null

    /** Called by the controller with the old quantity, the new quantity and the item id. */
    var onQuantityChangeCallbackDelegate: ((BigDecimal, BigDecimal, String) -> Unit)? = null

    /** The controller driving this stepper; setting it detaches the previous one. */
    var controller: StepperView?
        get() = viewStateHolder.controller
        set(value) {
            viewStateHolder.setViewController(this, value)
        }

    /** The state currently drawn. */
    var state: StepperViewState
        get() = viewStateHolder.viewState
        set(value) {
            viewStateHolder.viewState = value
        }

    /** Whether the stepper is shown: the view is visible and its state shows the stepper. */
    val isStepperVisible: Boolean
        get() = visibility == View.VISIBLE && state.stepperVisible

    init {
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        decrementButton.setImageResource(R.drawable.stepper_decrement)
        incrementButton.setImageResource(R.drawable.stepper_add)
        decrementButton.setBackgroundColor(0)
        incrementButton.setBackgroundColor(0)
        stepperText.gravity = Gravity.CENTER
        content.addView(decrementButton, LinearLayout.LayoutParams(WRAP, WRAP))
        content.addView(stepperText, LinearLayout.LayoutParams(WRAP, WRAP))
        content.addView(incrementButton, LinearLayout.LayoutParams(WRAP, WRAP))
        addView(content, LayoutParams(WRAP, WRAP).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })
        decrementButton.accessibilityDelegate = accessibilityBuffer
        incrementButton.accessibilityDelegate = accessibilityBuffer
        stepperText.accessibilityDelegate = accessibilityBuffer

        val decrement = DecrementClickHandler(this, 1)
        val increment = IncrementClickHandler(this, 1)
        val text = StepperTextClickHandler(this, 1)
        decrementButton.setOnClickListener { decrement(it) }
        incrementButton.setOnClickListener { increment(it) }
        stepperText.setOnClickListener { text(it) }

        // Until a controller pushes a state, the stepper shows the add icon.
        viewStateHolder.viewState = StepperViewState.IconState()
        onStateChanged(state, state)
        // A stepper starts with the default controller, whose model its screen sets (the refund
        // sheet's quantity); a list row gives its own.
        controller = StepperController<ConstantStepperStateProvider>()
    }

    /**
     * Describes the quantity text by [description] until the next state is drawn, and speaks it,
     * as the controller does after a change of quantity.
     */
    fun setContentDescriptions(description: String) {
        stepperText.contentDescription = description
        announceForAccessibility(description)
    }

    /** The queue of the parts' accessibility events. */
    val stepperState: AccessibilityEventBuffer
        get() = accessibilityBuffer

    /** The view that shows the add icon (the quantity text view draws it). */
    fun findIconView(): View = stepperText

    /** The view that shows the quantity. */
    fun findTextView(): View = stepperText

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    override fun setViewController(view: AbstractStepper, controller: StepperView) {
        viewStateHolder.setViewController(view, controller)
    }

    override fun setViewState(state: StepperViewState) {
        viewStateHolder.viewState = state
    }

    override fun getViewController(): StepperView = viewStateHolder.controller

    override fun getViewState(): StepperViewState = viewStateHolder.viewState

    override fun onStateChanged(oldState: StepperViewState, newState: StepperViewState) {
        val previous = renderedState
        renderedState = newState
        // Restores the description replaced by the last merged announcement before drawing anew.
        accessibilityBuffer.flushNow()
        val batch = AccessibilityBatchRunner(accessibilityBuffer) { applyState(newState) }
        batch.invoke(null)
        if (isLaidOut && (previous == null || previous::class != newState::class)) {
            val animator = ObjectAnimator()
            StepperAnimatorConfigurer(animationHelper, previous, newState).invoke(animator)
            animator.addListener(StepperAnimationListener(accessibilityBuffer, stepperText))
            animator.start()
        }
    }

    private fun applyState(newState: StepperViewState) {
        visibility = if (newState.stepperVisible) View.VISIBLE else View.GONE
        isEnabled = newState.stepperEnabled
        stepperText.icon = newState.displayValueIconResId
        stepperText.text = newState.displayValue.orEmpty()
        stepperText.contentDescription = newState.contentDescriptions.descTextView
        decrementButton.visibility = if (newState.decrementVisible) View.VISIBLE else View.GONE
        decrementButton.isEnabled = newState.decrementEnabled
        decrementButton.contentDescription = newState.contentDescriptions.descButtonDecrement
        incrementButton.visibility = if (newState.incrementVisible) View.VISIBLE else View.GONE
        incrementButton.isEnabled = newState.incrementEnabled
        incrementButton.contentDescription = newState.contentDescriptions.descButtonIncrement
    }

    /**
     * Accessibility delegate of the stepper's parts: events are queued while the state is being
     * applied or an animation plays, and sent as usual otherwise. The one queue of the steppers:
     * [WcpQuantityStepper][glass.platform.design.components.WcpQuantityStepper]'s helpers read it by
     * their names (sending, deferEvents, lastView, settle) and the add-to-cart
     * [QuantityStepper][com.miroro.glass.ui.shared.QuantityStepper]'s state by its own
     * (isCollectingEvents, isTransitionRunning, announcedViewRef, restoreContentDescription).
     * [restoreTagId] is the view tag that keeps a description while an announcement replaces it.
     */
    open class AccessibilityEventBuffer(
        private val restoreTagId: Int = R.id.stepper_pending_tag
    ) : View.AccessibilityDelegate() {
        var isExecutingPublicUpdate = false
        var isSystemAnimationPlaying = false
        val pendingEvents = mutableListOf<Pair<View, AccessibilityEvent>>()

        /** The view whose description was last replaced by a merged announcement. */
        var lastEvaluatedView: WeakReference<View>? = null

        var sending: Boolean
            get() = isExecutingPublicUpdate
            set(value) {
                isExecutingPublicUpdate = value
            }

        var isCollectingEvents: Boolean
            get() = isExecutingPublicUpdate
            set(value) {
                isExecutingPublicUpdate = value
            }

        var deferEvents: Boolean
            get() = isSystemAnimationPlaying
            set(value) {
                isSystemAnimationPlaying = value
            }

        var isTransitionRunning: Boolean
            get() = isSystemAnimationPlaying
            set(value) {
                isSystemAnimationPlaying = value
            }

        var lastView: WeakReference<View>?
            get() = lastEvaluatedView
            set(value) {
                lastEvaluatedView = value
            }

        var announcedViewRef: WeakReference<View>?
            get() = lastEvaluatedView
            set(value) {
                lastEvaluatedView = value
            }

        val isHoldingEvents: Boolean
            get() = isExecutingPublicUpdate || isSystemAnimationPlaying

        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            if (isHoldingEvents) {
                pendingEvents.add(host to AccessibilityEvent.obtain(event))
            } else {
                super.sendAccessibilityEventUnchecked(host, event)
            }
        }

        /** Puts back the description kept under [restoreTagId] by the last announcement. */
        fun flushNow() {
            val view = lastEvaluatedView?.get()
            lastEvaluatedView = null
            if (view != null) {
                val previousDescription = view.getTag(restoreTagId) as? CharSequence
                view.setTag(restoreTagId, null)
                view.contentDescription = previousDescription?.takeIf { it.isNotEmpty() }
            }
        }

        fun settle() = flushNow()

        fun restoreContentDescription() = flushNow()
    }

    /** Animates the width of the stepper's row between its collapsed and expanded forms. */
    inner class StepperAnimationHelper {
        val stepperView: View
            get() = content

        /** The stepper whose views are animated. */
        val quantityStepper: Stepper
            get() = this@Stepper

        fun applyAnimation(animator: ObjectAnimator, targetWidth: Int) {
            accessibilityBuffer.isSystemAnimationPlaying = true
            animator.target = stepperView
            animator.setProperty(WIDTH)
            animator.setIntValues(stepperView.width, targetWidth)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The row sizes itself again once the transition is over.
                    stepperView.layoutParams = stepperView.layoutParams.apply { width = WRAP }
                }
            })
        }
    }

    companion object {
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        /** The class's stability flag as the Compose compiler records it (0: stable). */
        @JvmField
        val stability: Int = 0

        private val WIDTH = object : Property<View, Int>(Int::class.java, "width") {
            override fun get(view: View): Int = view.width

            override fun set(view: View, value: Int) {
                view.layoutParams = view.layoutParams.apply { width = value }
            }
        }

        /** Width of the collapsed row: a square as high as the row, showing only the icon. */
        fun collapsedTarget(view: View): Int = view.height

        /** Width the row takes when it shows all its parts. */
        fun expandedTarget(view: View): Int {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.AT_MOST)
            )
            return view.measuredWidth
        }
    }
}
