package living.design.themed.field

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import field.support.AlphaAnimatorListener
import field.support.ClearTextClickListener
import field.support.EndIconClickDispatcher
import field.support.EndIconDelegate
import field.support.EndIconHideListener
import field.support.EndIconShowListener
import field.support.FocusChangeListener
import field.support.RemoveTextWatcherTask
import field.support.ScaleAnimatorListener
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import theme.ThemeResources

/**
 * EndIcon delegate which wraps logic to show/hide spec configured clear text trailing icon. In
 * addition, wraps logic for animating show/hide and clear text actions. See
 * [ClearTextClickListener].
 */
internal class ClearTextEndIconDelegate(field: Field) : EndIconDelegate(field) {

    private val attachListener: AttachListener = AttachListener()
    private val clearTextListener: ClearTextListener = ClearTextListener()
    private val focusChangeListener: FocusChangeListener = FocusChangeListener(this)
    @JvmField
    val textWatcher: ClearTextWatcher = ClearTextWatcher()
    private val iconClickListener: ClearTextClickListener = ClearTextClickListener(field)

    // Lazy initializers.
    private val animatorSet: Lazy<AnimatorSet> = lazy { AnimatorSet() }
    /**
     * A 1→0 alpha fade used to hide the icon; it is created on first use.
     */
    private val fadeOutAnimator: Lazy<ValueAnimator> = lazy { createAnimator(1f, 0f) }

    override fun reset() {
        // Clear all listeners added by this delegate and re-apply the end icon style.
        with(field) {
            // Undoes setUp: removes the same listener instances it added, so the delegate can be
            // set up again cleanly.
            endIconClickListeners.remove(iconClickListener)
            endIconView.setOnClickListener(EndIconClickDispatcher(field))

            Field.applyEndIconStyle(endIconView, endIconStyle)

            editTextAttachedListeners.remove(attachListener)
            clearTextListeners.remove(clearTextListener)
        }
    }

    override fun createEndIconClickListener(): View.OnClickListener {
        return iconClickListener
    }

    override fun setUp() {
        // Set clear text end-icon icon and content description.
        field.endIconDrawable = ContextCompat.getDrawable(
            context,
            ThemeResources.getResourceId(
                context.theme,
                R.attr.livingDesignIconExy
            )
        )
        field.endIconContentDescription = field.resources.getText(R.string.livingDesignTextFieldClearText)

        field.endIconClickListeners.add(iconClickListener)
        field.endIconView.setOnClickListener(EndIconClickDispatcher(field))
        Field.applyEndIconStyle(field.endIconView, field.endIconStyle)
        field.editTextAttachedListeners.add(attachListener)
        // If the edit text already exists, attach at once instead of waiting for the attach
        // callback.
        if (field.internalEditText != null) {
            attachListener.onEditTextAttached(field)
        }
        field.clearTextListeners.add(clearTextListener)

        // Show/hide animation sets and associated listeners.
        val hideEndIcon = createAnimator(0f, 1f)

        // From 80% to full size in 150 ms, played together with the 100 ms fade-in.
        val scaleUp =
            ValueAnimator.ofFloat(0.8f, 1f).apply {
                interpolator = LinearOutSlowInInterpolator()
                duration = 150L
                addUpdateListener(ScaleAnimatorListener(this@ClearTextEndIconDelegate))
            }

        animatorSet.value.apply { playTogether(scaleUp, hideEndIcon) }
        animatorSet.value.addListener(EndIconShowListener(this))
        fadeOutAnimator.value.addListener(EndIconHideListener(this))
    }

    fun animateIcon(show: Boolean) {
        val isEndIconVisible: Boolean = field.isEndIconVisible

        // A show request is ignored while the show animation is already running, so it does not
        // restart.
        if (show && !animatorSet.value.isRunning) {
            fadeOutAnimator.value.cancel()
            animatorSet.value.start()

            // Set animation to end state if no-op is being performed.
            if (isEndIconVisible == show) animatorSet.value.end()
        } else if (!show) {
            animatorSet.value.cancel()
            fadeOutAnimator.value.start()

            // Set animation to end state if no-op is being performed.
            if (isEndIconVisible == show) fadeOutAnimator.value.end()
        }
    }

    /**
     * A linear alpha animation over 100 ms between the given values.
     */
    fun createAnimator(vararg values: Float): ValueAnimator {
        return ValueAnimator.ofFloat(*values).apply {
            interpolator = LinearInterpolator()
            duration = 100L
            addUpdateListener(AlphaAnimatorListener(this@ClearTextEndIconDelegate))
        }
    }

    inner class AttachListener() : Field.EditTextAttachedListener {
        override fun onEditTextAttached(field: Field) {
            val internalEditText = field.internalEditText

            // Determine whether the clear text end icon should show at creation time of
            // listener.
            field.isEndIconVisible =
                internalEditText?.hasFocus() == true && internalEditText.text.isNotEmpty()
            field.isEndIconCheckable = false

            // Replaces any focus listener already on the edit text.
            internalEditText?.onFocusChangeListener = this@ClearTextEndIconDelegate.focusChangeListener

            // Add text change listener to show/hide clear text icon.
            internalEditText?.apply {
                // Removed before adding so repeated attach calls do not register the watcher
                // twice.
                removeTextChangedListener(textWatcher)
                addTextChangedListener(textWatcher)
            }
        }
    }

    inner class ClearTextWatcher() : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Empty text hides the icon; any text shows it.
            val showEndIcon = editable.isNotEmpty()
            animateIcon(showEndIcon)
        }
    }

    inner class ClearTextListener() : Field.OnClearTextListener {
        override fun onClearText(field: Field, eventType: Field.EventType) {
            // Remove focus listener from inner EditText if applied.
            val editText = field.internalEditText
            // Acts only on CLEAR_TEXT events and only once an edit text exists.
            if (editText != null && eventType == Field.EventType.CLEAR_TEXT) {
                // Posted to run later on the view's message queue.
                editText.post(RemoveTextWatcherTask(editText, this@ClearTextEndIconDelegate))

                // Only remove the focus listener if it is the one set by this delegate.
                if (editText.onFocusChangeListener == focusChangeListener) {
                    editText.onFocusChangeListener = null
                }
            }
        }
    }
}
