package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.auth.views.SwitchClickListener
import app.listeners.QuantityStepperClickListener
import app.listeners.StepperDelayedUpdate
import app.styledtext.getFormatted
import app.styledtext.getString
import com.miroro.glass.ui.shared.stepper.Stepper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import numeric.isSameValue
import viewutil.isTouchExplorationEnabled
import java.math.BigDecimal

/**
 * Add-to-cart quantity stepper. With nothing in the cart it shows the add-to-cart call to action;
 * a tap on it expands the stepper into a decrement button, the count and an increment button.
 * After a few seconds without taps the expanded stepper collapses to the count alone, and going
 * back down to the base quantity collapses it to the call to action again.
 *
 * Accessibility events raised while a tap is handled or a layout transition runs are held in
 * [accessibilityState] and sent afterwards, so a screen reader speaks them once.
 */
open class QuantityStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Taps and quantity changes of the stepper. */
    interface QuantityStepperListener {
        /** A tap on the collapsed add-to-cart call to action. */
        fun onAddToCartClick(view: View)

        fun onIncrementClick(view: View)

        fun onDecrementClick(view: View)

        /** A tap on the decrement button that takes the item out of the cart. */
        fun onRemoveClick(view: View)

        fun onQuantityChanged(oldValue: BigDecimal, newValue: BigDecimal)
    }

    /** The outer listener of the owners that hand the stepper's events on (CartControlsBinder). */
    interface Listener : QuantityStepperListener

    /** Formats a quantity with its unit of measure for the count text and announcements. */
    fun interface QuantityFormatter {
        fun format(quantity: BigDecimal, unitOfMeasure: String): String
    }

    /** The string resources of the spoken quantity changes; each has a {quantity} placeholder. */
    class AnnouncementStrings(
        @StringRes val incrementMessage: Int,
        @StringRes val decrementMessage: Int,
        @StringRes val minimumMessage: Int,
        @StringRes val maximumMessage: Int,
    )

    /**
     * Accessibility events held back while the stepper changes: the steppers' one queue
     * ([Stepper.AccessibilityEventBuffer]) read by this stepper's names. [isCollectingEvents] is set
     * while a tap is handled and [isTransitionRunning] while the layout transition runs; events
     * raised then wait in [pendingEvents]. The announced view keeps its description under
     * ciCtaOriginalContentDesc.
     */
    class QuantityStepperState : Stepper.AccessibilityEventBuffer(R.id.ciCtaOriginalContentDesc) {
        /** Sends a held event through its view, now that nothing holds it back. */
        override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
            host.sendAccessibilityEventUnchecked(event)
        }
    }

    val accessibilityState = QuantityStepperState()

    val textViewAddCartCta = TextView(context)
    val textViewCount = TextView(context)
    private val decrementButton = ImageButton(context)
    private val incrementButton = ImageButton(context)

    internal var quantityListener: QuantityStepperListener? = null
        private set

    /** The listener of the stepper's taps, as set through [setQuantityStepperListener]. */
    val stepperListener: QuantityStepperListener?
        get() = quantityListener

    var quantity: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            textViewCount.text = formatCount(this)
        }

    /** The quantity of an item that is not in the cart. */
    var baseQuantity: BigDecimal = BigDecimal.ZERO
    var minQuantity: BigDecimal = BigDecimal.ONE
    var maxQuantity: BigDecimal = BigDecimal.TEN
    var stepQuantity: BigDecimal = BigDecimal.ONE

    /** The amount one tap adds or takes away. */
    val stepSize: BigDecimal
        get() = stepQuantity

    var unitsLabel: String = ""
        set(value) {
            field = value
            textViewCount.text = formatCount(this)
        }

    val unitOfMeasure: String
        get() = unitsLabel

    var quantityFormatter: QuantityFormatter = QuantityFormatter { quantity, unit ->
        val count = quantity.stripTrailingZeros().toPlainString()
        if (unit.isEmpty()) count else "$count $unit"
    }

    var announcementStrings = AnnouncementStrings(
        R.string.quantity_stepper_increment_announcement,
        R.string.quantity_stepper_decrement_announcement,
        R.string.quantity_stepper_minimum_announcement,
        R.string.quantity_stepper_maximum_announcement,
    )

    var isDisabled: Boolean = false

    /** Taps are ignored while the stepper is disabled. */
    val isLocked: Boolean
        get() = isDisabled || !isEnabled

    /** Quantity changes are only spoken while a screen reader explores the screen. */
    val suppressAnnouncements: Boolean
        get() = !context.isTouchExplorationEnabled()

    /** Set by the owner once the stepper shows its item; owners reset it before binding again. */
    @JvmField
    var isBound: Boolean = false

    private var preOrder: Boolean = false
    private var hidePlusIconPrefixOnCta: Boolean = false

    /** The call to action shown while the item is not in the cart. */
    val addToCartText: CharSequence
        get() = when {
            preOrder -> getString(R.string.quantity_stepper_pre_order)
            hidePlusIconPrefixOnCta -> getString(R.string.quantity_stepper_add_to_cart)
            else -> getString(R.string.quantity_stepper_add_to_cart_plus)
        }

    private var expandedState: Boolean = false

    val isExpanded: Boolean
        get() = expandedState

    /** The delayed collapse of the expanded stepper. */
    var pendingJob: Job? = null

    /** Runs on a tap on the stepper itself, where an owner gives one. */
    var onStepperClick: ((View) -> Unit)? = null

    val clickAction: ((View) -> Unit)?
        get() = onStepperClick

    var incrementContentDescription: String? = null
        set(value) {
            field = value
            incrementButton.contentDescription = value ?: getString(R.string.quantity_stepper_increment_description)
        }

    var decrementContentDescription: String? = null
        set(value) {
            field = value
            decrementButton.contentDescription = value ?: getString(R.string.quantity_stepper_decrement_description)
        }

    var countLabelContentDescription: String? = null
        set(value) {
            field = value
            textViewCount.contentDescription = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        decrementButton.id = R.id.cart_quantity_decrement
        incrementButton.id = R.id.cart_quantity_increment
        decrementButton.setImageResource(R.drawable.stepper_decrement)
        incrementButton.setImageResource(R.drawable.stepper_add)
        decrementButton.setBackgroundColor(0)
        incrementButton.setBackgroundColor(0)
        textViewCount.gravity = Gravity.CENTER
        textViewAddCartCta.gravity = Gravity.CENTER
        addView(textViewAddCartCta, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(decrementButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textViewCount, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(incrementButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        decrementButton.setOnClickListener(QuantityStepperClickListener(AccessibilityFlushLambda(accessibilityState) {
            QuantityStepperUpdateLambda(this).invoke(it as View)
        }))
        incrementButton.setOnClickListener(QuantityStepperClickListener(AccessibilityFlushLambda(accessibilityState) {
            increment(it as View)
        }))
        textViewAddCartCta.setOnClickListener(SwitchClickListener(this, 1))
        // A tap on the collapsed count only opens the stepper again.
        textViewCount.setOnClickListener {
            if (!isLocked) {
                keepStepperExpanded(this)
                updateLayout()
            }
        }
        incrementContentDescription = null
        decrementContentDescription = null
        textViewAddCartCta.text = addToCartText
        textViewCount.text = formatCount(this)
        updateControls()
        updateViews()
    }

    open fun setQuantityStepperListener(listener: QuantityStepperListener?) {
        quantityListener = listener
    }

    fun setPreOrder(preOrder: Boolean) {
        this.preOrder = preOrder
        updateAddToCartButton(this)
    }

    fun setHidePlusIconPrefixOnCta(hide: Boolean) {
        hidePlusIconPrefixOnCta = hide
        updateAddToCartButton(this)
    }

    /**
     * Expanding a stepper whose item is not in the cart puts the minimum quantity in; collapsing
     * drops the pending collapse.
     */
    fun setExpanded(expanded: Boolean) {
        if (!expanded) {
            collapseStepper(this)
            return
        }
        if (quantity.isSameValue(baseQuantity)) {
            val oldQuantity = quantity
            quantity = minQuantity
            quantityListener?.onQuantityChanged(oldQuantity, quantity)
            updateControls()
        }
        keepStepperExpanded(this)
    }

    fun hasClickAction(): Boolean = onStepperClick != null

    /** The collapsed stepper takes the owner's tap action on the whole view. */
    fun needsClickListener(): Boolean = hasClickAction() && !isExpanded

    /** Back to the unbound look: base quantity, collapsed, nothing queued. */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        pendingJob?.cancel(null)
        pendingJob = null
        expandedState = false
        quantity = baseQuantity
        updateAddToCartButton(this)
        updateControls()
        updateViews()
    }

    override fun onDetachedFromWindow() {
        pendingJob?.cancel(null)
        pendingJob = null
        accessibilityState.restoreContentDescription()
        super.onDetachedFromWindow()
    }

    /** Holds the stepper's own events while a tap is handled or a transition runs. */
    override fun sendAccessibilityEventUnchecked(event: AccessibilityEvent) {
        if (accessibilityState.isHoldingEvents) {
            accessibilityState.pendingEvents.add(this to event)
        } else {
            super.sendAccessibilityEventUnchecked(event)
        }
    }

    /** Holds the events of the stepper's parts while a tap is handled or a transition runs. */
    override fun requestSendAccessibilityEvent(child: View, event: AccessibilityEvent): Boolean {
        if (accessibilityState.isHoldingEvents) {
            accessibilityState.pendingEvents.add(child to event)
            return false
        }
        return super.requestSendAccessibilityEvent(child, event)
    }

    private fun increment(view: View) {
        if (isLocked || quantity >= maxQuantity) return
        val oldQuantity = quantity
        // From the base quantity the first step goes straight to the minimum quantity.
        quantity = if (quantity < minQuantity) minQuantity else (quantity + stepSize).min(maxQuantity)
        quantityListener?.onIncrementClick(view)
        quantityListener?.onQuantityChanged(oldQuantity, quantity)
        if (!suppressAnnouncements) {
            val message = getFormatted(
                announcementStrings.incrementMessage,
                "quantity" to quantityFormatter.format(quantity, unitOfMeasure)
            )
            announce(this, if (quantity.isSameValue(maxQuantity)) message + getFormatted(
                announcementStrings.maximumMessage,
                "quantity" to quantityFormatter.format(maxQuantity, unitOfMeasure)
            ) else message)
        }
        updateControls()
        keepStepperExpanded(this)
        updateLayout()
    }

    /** Enables the buttons for the steps that are still possible and refreshes the count. */
    fun updateControls() {
        textViewCount.text = formatCount(this)
        incrementButton.isEnabled = !isDisabled && quantity < maxQuantity
        decrementButton.isEnabled = !isDisabled && quantity > baseQuantity
        incrementButton.alpha = if (incrementButton.isEnabled) 1f else DISABLED_ALPHA
        decrementButton.alpha = if (decrementButton.isEnabled) 1f else DISABLED_ALPHA
    }

    /** Shows the call to action, the expanded stepper or the collapsed count. */
    fun updateViews() {
        val inCart = !quantity.isSameValue(baseQuantity)
        val expanded = inCart && isExpanded
        textViewAddCartCta.visibility = if (inCart) View.GONE else View.VISIBLE
        decrementButton.visibility = if (expanded) View.VISIBLE else View.GONE
        incrementButton.visibility = if (expanded) View.VISIBLE else View.GONE
        textViewCount.visibility = if (inCart) View.VISIBLE else View.GONE
    }

    /** Moves to the current look through a transition whose events are spoken once at its end. */
    fun updateLayout() {
        if (isAttachedToWindow && isLaidOut) {
            val transitionSet = TransitionSet()
            QuantityStepperTransitionLambda(this).invoke(transitionSet)
            TransitionManager.beginDelayedTransition(this, transitionSet)
        }
        updateViews()
    }

    fun updateState() {
        updateControls()
        updateLayout()
    }

    companion object {
        /** The quantity of a stepper that nothing has set. */
        const val DEFAULT_VALUE = 0

        /** The first look of a stepper: the add-to-cart call to action. */
        const val INIT_STATE = 0

        private const val DISABLED_ALPHA = 0.4f

        @JvmStatic
        fun formatCount(stepper: QuantityStepper): String =
            stepper.quantityFormatter.format(stepper.quantity, stepper.unitOfMeasure)

        @JvmStatic
        fun collapseStepper(stepper: QuantityStepper) {
            stepper.pendingJob?.cancel(null)
            stepper.pendingJob = null
            stepper.expandedState = false
        }

        /** The delayed collapse of [StepperDelayedUpdate]. */
        @JvmStatic
        fun collapse(stepper: QuantityStepper) {
            stepper.pendingJob = null
            stepper.expandedState = false
        }

        @JvmStatic
        fun updateAddToCartButton(stepper: QuantityStepper) {
            stepper.textViewAddCartCta.text = stepper.addToCartText
            stepper.textViewAddCartCta.contentDescription = stepper.addToCartText
        }

        /** Keeps the stepper expanded and starts its collapse delay again. */
        @JvmStatic
        fun keepStepperExpanded(stepper: QuantityStepper) {
            stepper.expandedState = true
            stepper.pendingJob?.cancel(null)
            stepper.pendingJob = stepper.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                StepperDelayedUpdate(stepper)
            }
        }
    }
}

/** Speaks [message] through [stepper]; held back like the stepper's other events. */
fun announce(stepper: QuantityStepper, message: String) {
    stepper.announceForAccessibility(message)
}
