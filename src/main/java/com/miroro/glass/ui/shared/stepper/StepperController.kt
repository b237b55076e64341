/*
 * Stepper controller that keeps a quantity model, renders it on the attached Stepper as an
 * IconState, DisabledState or VisibleState, and turns the view's requests back into model changes.
 * Every change goes through updateModel, which swaps the model via ModelUpdater, stores
 * forceUpdate for render and updateState, and notifies the stepper's quantity callback if the
 * value moved. setConfig handles view requests: it applies decrement(), forces a re-render, or
 * opens a StepperPopup kept above the bottom navigation. For interactive steppers, a coroutine in
 * updateJob returns the display to IconState after four seconds.
 */
package com.miroro.glass.ui.shared.stepper

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.PopupWindow
import com.miroro.glass.ui.shared.stepper.StepperViewState.DisabledState
import com.miroro.glass.ui.shared.stepper.StepperViewState.IconState
import com.miroro.glass.ui.shared.stepper.StepperViewState.VisibleState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogTagged
import logging.Logger2 as Logger
import numeric.isSameValue
import stepper.ConstantStepperStateProvider
import stepper.ModelUpdater
import stepper.PopupDetachListener
import stepper.QuantitySource
import stepper.ResolvedString
import stepper.StepperAnalytics
import stepper.StepperPopup
import stepper.StepperStateProvider
import stepper.StepperView
import app.styledtext.getString
import controller.BaseController
import viewutil.ContextExtensions.isTouchExplorationEnabled
import java.math.BigDecimal

/**
 * Controller of a [Stepper]: keeps the quantity model and turns it into the stepper's view state.
 */
open class StepperController<M : StepperStateProvider>(
    private val interactive: Boolean = false,
    private val canAddMore: Boolean = false,
    private val pickerEnabled: Boolean = false,
    var stateFactory: StepperTextSource = StepperTexts(),
    stepperData: StepperData = StepperData(),
) : BaseController<AbstractStepper, StepperStateProvider>("DefaultStepperController"), StepperView, LogTagged {
    internal val log = Logger("DefaultStepperController")
    private val modelUpdater = ModelUpdater(this)
    /**
     * Built by the open createModel during construction, so an override runs before any subclass
     * property is initialised.
     */
    internal var model: M = createModel(stepperData)
    val analytics: StepperAnalytics? = StepperAnalytics()
    /**
     * Holds the flag from the last updateModel call; render reads it, so a render with no new
     * update reuses the previous value.
     */
    private var forceUpdate = false
    private var isFirstUpdate = true
    /**
     * The single pending hint coroutine. It is cancelled before a new one starts, when IconState
     * is chosen and when the picker opens.
     */
    private var updateJob: Job? = null
    var ready: Boolean = true
    /**
     * The last picker popup shown. While it is showing, the hint is not restarted, and an unforced
     * update at a non-zero quantity renders VisibleState instead of IconState.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Override this to return a new model type
     */
    open fun createModel(data : StepperData) = ConstantStepperStateProvider(data) as M
    /**
     * True only when enabled and the state is either neither above its minimum nor zero, or can
     * still decrement; with ready false, decrement is always disabled.
     */
    protected fun canUpdate(enabled: Boolean) = model.run { enabled && (!(state.isAboveMinimum || state.isZero) || state.canDecrement()) }
    protected fun currentStepper() : Stepper? = viewRef.get() as? Stepper

    /**
     * Any earlier hint job is cancelled first. After 4000 ms the stepper falls back to IconState
     * unless it already shows one, using quantity text read after the wait.
     */
    private fun showDelayedHint() {
        val stepper = currentStepper() ?: return
        updateJob?.cancel()
        updateJob = launch {
            // Show these only for non-TSR user
            if (!interactive || isTouchExplorationEnabled(stepper.context)) {
                return@launch
            }
            delay(4000L)
            if (stepper.state is IconState) return@launch
            val titleText = model.state.formatQuantityOrNull()
            runOnView {
                val errorText = stateFactory.buildError(titleText)
                stepper.state = IconState(titleText, errorText)
            }
        }
    }

    private fun logQuantitySelected(old: BigDecimal, source : QuantitySource) {
        analytics?.onQuantitySelected("DefaultStepperController", old, source)
    }

    @JvmName("updateModel")
    internal fun updateModel(forceUpdate: Boolean, data: StepperData): Pair<BigDecimal, BigDecimal> {
        // Stored so that render(), called from this method, builds the state with the same flag.
        this.forceUpdate = forceUpdate
        val oldQuantity = model.state.quantity
        model = modelUpdater.updateController(data)
        render()
        if (!oldQuantity.isSameValue(model.state.quantity)) {
            log.d("updateModel(): Quantity changed: $oldQuantity -> ${model.state.quantity}")
            // The callback gets the old quantity, the new quantity and the model id, and runs only
            // when a Stepper is attached.
            currentStepper()?.apply {
                onQuantityChangeCallbackDelegate?.invoke(oldQuantity, model.state.quantity, model.state.id)
            }
        }
        return oldQuantity to model.state.quantity
    }

    override fun onAttach(stepper: AbstractStepper) {
        release()
        stepper.setFollowWindowFocus(false)
        // Re-applies the current model with blank CTA, minimum and maximum labels replaced by
        // string resources; labels that are already set are kept. Nothing happens when no view is
        // held.
        viewRef.get()?.run {
            val stepperData = model.state
            updateModel(false, stepperData.copy (
                    ctaLabel = stepperData.ctaLabel.ifBlank { getString(R.string.stepper_add_label) },
                    minLabel = stepperData.minLabel.ifBlank { getString(R.string.stepper_min_label) },
                    maxLabel = stepperData.maxLabel.ifBlank { getString(R.string.stepper_max_label) }
                ))
        }
    }

    private fun updateState(forceUpdate: Boolean) {
        val stepper = currentStepper() ?: return
        // Worked cases: an interactive stepper at zero always shows IconState, and at a non-zero
        // quantity it shows IconState on an unforced update with no picker open. A non-interactive
        // stepper with canAddMore at zero shows DisabledState with the CTA label. Everything else
        // is VisibleState, with increment disabled at the maximum.
        val newState = when  {
            interactive && (model.state.isZero || (!forceUpdate && popupWindow?.isShowing != true)) -> {
                updateJob?.cancel()
                val titleText = model.state.formatQuantityOrNull()
                val errorText = stateFactory.buildError(titleText)
                IconState(titleText, errorText)
            }
            canAddMore && model.state.isZero -> {
                val ctaLabel = model.state.ctaLabel
                DisabledState(ctaLabel, stateFactory.buildLabel(ctaLabel))
            }
            else -> {
                val titleText = model.state.format(showLabels = true)
                VisibleState(
                    displayValue = titleText,
                    decrementEnabled = canUpdate(ready),
                    incrementEnabled = !model.state.isAtMax,
                    contentDescriptions = stateFactory.buildTitle(model.state, titleText),
                )
            }
        }
        log.d("Model: ${model.state}\n" + "State: $newState")
        runOnView {
            // stepperEnabled mirrors the forceUpdate argument, not the field, and is set before
            // the state is handed to the view.
            newState.stepperEnabled = forceUpdate
            stepper.state = newState
            // Don't restart the hint while the picker popup is showing.
            if (interactive && newState !is IconState
                && popupWindow?.isShowing != true
            ) {
                showDelayedHint()
            }
        }
    }

    final override val TAG: String get() = log.tag

    final override fun getSavedState(): Bundle = model.state.toBundle()

    final override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            updateModel(false, StepperData.BundleFactory.fromBundle(savedInstanceState))
        }
    }

    final override fun render() {
        updateState(forceUpdate)
    }

    /**
     * Clearing the exit transition first makes the dismissal unanimated; dismiss also fires the
     * listener that restarts the hint.
     */
    final override fun onDetach(view: AbstractStepper) {
        popupWindow?.exitTransition = null
        popupWindow?.dismiss()
    }

    final override fun setConfig(config: StepperViewState) {
        val stepper = viewRef.get() ?: return
        // An IconState with no displayValue, or a DisabledState, applies decrement() through
        // refresh. Any other IconState forces a re-render without changing the forceUpdate field.
        // A VisibleState opens the picker only when pickerEnabled, and anything else is ignored.
        if ((config is IconState && config.displayValue == null) || config is DisabledState) {
            refresh()
        } else if (config is IconState) {
            updateState(forceUpdate = true)
        } else if (pickerEnabled && config is VisibleState) {
            val stepperPopup = StepperPopup(stepper.context, model)
            updateJob?.cancel()
            // Picker choices go through a forced update, so any non-zero quantity renders
            // VisibleState.
            stepperPopup.onQuantityChanged = { newQuantity ->
                updateModel(forceUpdate = true, model.state.copy(quantity = newQuantity)).second
                    .let {
                        logQuantitySelected(it, QuantitySource.PICKER)
                        currentStepper()?.setContentDescriptions(
                            stateFactory.buildDetails(model.state)
                        )
                    }
            }
            stepperPopup.onShow = {
                analytics?.onEvent("DefaultStepperController", ResolvedString.PICKER_EXPANDED)
            }
            stepperPopup.onDismiss = {
                analytics?.onEvent("DefaultStepperController", ResolvedString.PICKER_DISMISSED)
            }
            val screenHeight = stepper.rootView.height
            val bottomNavHeight = stepper.context.resources.getDimensionPixelSize(R.dimen.marketing_bottom_navigation_height)

            // we want to show the popup always within the bounds of the available screen
            val heightLimit = screenHeight - bottomNavHeight
            popupWindow = stepperPopup.popupWindow.apply {
                height = minOf(stepperPopup.verticalPadding, heightLimit)
                width = stepperPopup.horizontalPadding
                val topBorderHeight = stepperPopup.topOffset
                val midTopBorderHeight = (topBorderHeight ) / 2
                val bottomBorderHeight = stepperPopup.bottomOffset
                // x becomes the stepper's horizontal centre relative to the root view, and y its
                // vertical centre in screen coordinates.
                val anchoredCoordinates = intArrayOf(0, 0).apply {
                    val screen = IntArray(2)
                    stepper.rootView.getLocationOnScreen(screen)
                    stepper.getLocationOnScreen(this)
                    this[0] -= screen[0]
                    this[0] = this[0] + (stepper.width / 2)
                    this[1] = (this[1] + (stepper.height / 2))
                }
                // Worked numbers: heightLimit 1850, height 600, topOffset 80 (half 40),
                // bottomOffset 24 and anchor y 1550 give extraBottom 1550 - 64 + 600 - 1850 = 236,
                // so the popup moves up to y 1250 and ends at 1850. A negative result leaves
                // offsetBelowAnchor at 0.
                val extraBottom = (anchoredCoordinates[1] - (midTopBorderHeight + bottomBorderHeight) + this.height) - heightLimit
                val offsetBelowAnchor = extraBottom.takeIf { it > 0 } ?: 0
                anchoredCoordinates[1] -= (midTopBorderHeight + bottomBorderHeight + offsetBelowAnchor)
                // With the numbers above, both paddings come to 260: the lift offset is added to
                // the top padding and taken off the bottom.
                val adjustedPaddingTop = bottomBorderHeight + offsetBelowAnchor
                val adjustedPaddingBottom =
                    (this.height) - bottomBorderHeight - topBorderHeight - offsetBelowAnchor

                // If the bottom padding falls below bottomOffset, the shortfall moves from top to
                // bottom; for example, a bottom of -4 with bottomOffset 24 becomes 24, and the top
                // loses 28.
                val extraSpaceAtBottom =
                    (bottomBorderHeight - adjustedPaddingBottom).takeIf { it > 0 } ?: 0
                val finalPaddingTop = adjustedPaddingTop - extraSpaceAtBottom
                val finalPaddingBottom = adjustedPaddingBottom + extraSpaceAtBottom
                with(stepperPopup.contentView) {
                    setPadding(
                        bottomBorderHeight,
                        finalPaddingTop,
                        bottomBorderHeight,
                        finalPaddingBottom
                    )
                }

                anchoredCoordinates[0] = anchoredCoordinates[0] - (this.width / 2)
                showAtLocation(
                    stepper,
                    Gravity.NO_GRAVITY,
                    anchoredCoordinates[0],
                    anchoredCoordinates[1]
                )
                // Only after showAtLocation has added the popup window does its root view carry
                // WindowManager.LayoutParams, so the dimming is set here and pushed with
                // updateViewLayout.
                val layoutParams = this.contentView.rootView
                    .layoutParams as WindowManager.LayoutParams
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = 0.25f
                val wm = this.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(this.contentView.rootView, layoutParams)

                stepperPopup.contentView.addOnAttachStateChangeListener(PopupDetachListener(stepperPopup))
                // Closing the picker restarts the hint that was cancelled when it opened.
                setOnDismissListener { showDelayedHint() }
            }
        }
    }

    /**
     * Applies model.state.increment() with a forced update, logs the new quantity as a stepper
     * selection and sets descriptions from buildQuantityText. refresh below mirrors this with
     * decrement() and buildSummary.
     */
    final override fun reset() {
        updateModel(true, model.state.increment()).second
                .let {
                    logQuantitySelected(it, QuantitySource.STEPPER)
                    currentStepper()?.setContentDescriptions(stateFactory.buildQuantityText(model.state))
                }
    }

    final override fun refresh() {
        updateModel(true, model.state.decrement()).second
                .let {
                    logQuantitySelected(it, QuantitySource.STEPPER)
                    currentStepper()?.setContentDescriptions(stateFactory.buildSummary(model.state))
                }
    }

}
