package glass.platform.design.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.LinearLayout
import app.design.glue.DecrementClickHandler
import app.design.glue.IncrementClickHandler
import app.design.glue.StepperTextClickHandler
import com.miroro.glass.ui.shared.stepper.AbstractStepper
import com.miroro.glass.ui.shared.stepper.StepperTextView
import com.miroro.glass.ui.shared.stepper.StepperViewState
import java.lang.ref.WeakReference
import stepper.StepperView
import viewstate.ViewStateHolder

/**
 * The design-system quantity stepper: a decrement button, the quantity text (or the add icon) and
 * an increment button in one row, drawn from the [StepperViewState] that its [StepperView]
 * controller pushes. A change between state kinds fades the row in; accessibility events raised
 * while a state is applied or the animation runs are held in [stepperState] and sent afterwards.
 */
class WcpQuantityStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractStepper(context, attrs, defStyleAttr) {

    private val viewStateHolder = ViewStateHolder<AbstractStepper, StepperViewState, StepperView>()
    private var renderedState: StepperViewState? = null

    private val content = LinearLayout(context)
    private val decrementButton = ImageButton(context)
    private val stepperText = StepperTextView(context)
    private val incrementButton = ImageButton(context)

    /** Holds back the accessibility events of the stepper's parts while it changes. */
    val stepperState = StepperState()

    private val stepperAnimator = StepperAnimator()

    /** Called after a tap on the increment button. */
    var onIncrementClicked: (() -> Unit)? = null

    /** Called after a tap on the decrement button. */
    var onDecrementClicked: (() -> Unit)? = null

    /** Called after a tap on the quantity text with the current state and whether it has no value. */
    var onTextClicked: ((StepperViewState, Boolean) -> Unit)? = null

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

    init {
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        decrementButton.setImageResource(com.miroro.glass.ui.shared.stepper.R.drawable.stepper_decrement)
        incrementButton.setImageResource(com.miroro.glass.ui.shared.stepper.R.drawable.stepper_add)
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
        decrementButton.accessibilityDelegate = stepperState
        incrementButton.accessibilityDelegate = stepperState
        stepperText.accessibilityDelegate = stepperState

        val decrement = DecrementClickHandler(this, 0)
        val increment = IncrementClickHandler(this, 0)
        val text = StepperTextClickHandler(this, 0)
        decrementButton.setOnClickListener { decrement(it) }
        incrementButton.setOnClickListener { increment(it) }
        stepperText.setOnClickListener { text(it) }

        // Until a controller pushes a state, the stepper shows the add icon.
        viewStateHolder.viewState = StepperViewState.IconState()
        onStateChanged(state, state)
    }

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
        // Puts back the description that the last animation replaced before drawing anew.
        stepperState.settle()
        StepperTextEventAction(stepperState) { applyState(newState) }.invoke(null)
        if (isLaidOut && (previous == null || previous::class != newState::class)) {
            val animator = ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f)
            StepperAnimatorConfigurator(stepperAnimator, previous, newState).invoke(animator)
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
     * Accessibility delegate of the stepper's parts: events are queued while a state is being
     * applied ([sending]) or an animation plays ([deferEvents]), and sent as usual otherwise.
     */
    inner class StepperState : View.AccessibilityDelegate() {
        var sending = false
        var deferEvents = false
        val pendingEvents = mutableListOf<Pair<View, AccessibilityEvent>>()

        /** The animated view whose description was replaced when its animation ended. */
        var lastView: WeakReference<View>? = null

        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            if (sending || deferEvents) {
                pendingEvents.add(host to AccessibilityEvent.obtain(event))
            } else {
                super.sendAccessibilityEventUnchecked(host, event)
            }
        }

        /** Puts back the description kept under actual_content_description on [lastView]. */
        fun settle() {
            val view = lastView?.get()
            lastView = null
            if (view != null) {
                val previousDescription = view.getTag(R.id.actual_content_description) as? CharSequence
                view.setTag(R.id.actual_content_description, null)
                view.contentDescription = previousDescription?.takeIf { it.isNotEmpty() }
            }
        }
    }

    /** What the animation configuration reads: the stepper whose views it animates. */
    inner class StepperAnimator {
        val quantityStepper: WcpQuantityStepper
            get() = this@WcpQuantityStepper
    }

    companion object {
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        /** The class's stability flag as the Compose compiler records it (0: stable). */
        @JvmField
        val stability: Int = 0
    }
}
