/*
 * Shows or hides the layout's end icon depending on whether the attached edit text has content,
 * using a fade and scale animation. setUp installs the drawable, content description and click
 * listener, then registers listeners for edit-text attachment and end-icon changes, and builds the
 * animators. After that, the text watcher sends each edit into updateEndIconState. That method
 * runs either the show set (scale and fade in together) or the hide fade. Animator listeners are
 * attached only in setUp, so setUp must run before any visibility update. When the end icon mode
 * changes to 2, the watcher and this delegate's focus listener are detached.
 */
package app.passwordtoggle

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.LinearInterpolator
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator as ScaleInterpolator
import living.design.widget.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout as MaterialTextInputLayout

internal class PasswordToggleDelegate(textInputLayout: TextInputLayout) : EndIconDelegate(textInputLayout) {

    /**
     * Created empty on first use and filled with the scale and fade-in animators in setUp.
     */
    private val animatorSet: Lazy<AnimatorSet> = lazy { AnimatorSet() }
    /**
     * Fades from 1 to 0 over 100 ms and is built on first use.
     */
    private val alphaAnimator: Lazy<ValueAnimator> = lazy { createAlphaAnimator(1.0f, 0.0f) }

    @JvmField
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)    = Unit
        // Non-empty text requests the icon, and empty text hides it.
        override fun afterTextChanged(s: Editable) = updateEndIconState(s.length > 0)
    }

    private val focusChangeListener = EndIconFocusListener(this)
    private val layoutChangeListener: MaterialTextInputLayout.OnEditTextAttachedListener = object : MaterialTextInputLayout.OnEditTextAttachedListener {
        override fun onEditTextAttached(textInputLayout: MaterialTextInputLayout) {
            val editText: EditText? = textInputLayout.editText
            // Shows the icon only when the edit text is focused and holds text, and a null edit
            // text counts as hidden.
            textInputLayout.setEndIconVisible(editText?.hasFocus() == true && editText.length() > 0)
            textInputLayout.setEndIconCheckable(false)
            editText?.onFocusChangeListener = focusChangeListener
            // Removing before adding keeps repeated attach callbacks from registering the watcher
            // twice.
            editText?.removeTextChangedListener(textWatcher)
            editText?.addTextChangedListener(textWatcher)
        }
    }

    private val endIconChangeListener = object : MaterialTextInputLayout.OnEndIconChangedListener {
        override fun onEndIconChanged(textInputLayout: MaterialTextInputLayout, endIconMode: Int) {
            val internalEditText = textInputLayout.editText
            if (internalEditText != null && endIconMode == 2) {
                // Removal of the watcher is posted to the edit text's message queue instead of
                // being done inside this callback.
                internalEditText.post(TextWatcherRemover(internalEditText, this@PasswordToggleDelegate))
                // Clears the focus listener only while it is still the one this delegate
                // installed, leaving any other listener in place.
                if (internalEditText.onFocusChangeListener === focusChangeListener) {
                    internalEditText.onFocusChangeListener = null
                }
            }
        }
    }

    private val clickListener = ClearTextClickListener(textInputLayout)

    override fun getIconClickListener() = clickListener

    override fun setUp() {
        textInputLayout.setEndIconDrawable(ContextCompat.getDrawable(context, R.drawable.ld_eye_slash_fill_16))
        textInputLayout.setEndIconContentDescription(textInputLayout.resources.getText(R.string.password_toggle_content_description))
        textInputLayout.setEndIconOnClickListener(clickListener)

        textInputLayout.addOnEditTextAttachedListener(layoutChangeListener)
        // The attach listener fires only on later attachments, so an edit text that is already
        // attached is configured here directly.
        if (textInputLayout.editText != null) {
            layoutChangeListener.onEditTextAttached(textInputLayout)
        }
        textInputLayout.addOnEndIconChangedListener(endIconChangeListener)

        val valueAnimator = createAlphaAnimator(0.0f, 1.0f)
        // Scale runs from 0.8 to 1 over 150 ms beside the 100 ms fade-in, so the set ends when the
        // scale finishes.
        animatorSet.value.playTogether(ValueAnimator.ofFloat(0.8f, 1.0f).apply {
            interpolator = ScaleInterpolator()
            duration = 150L
            addUpdateListener(ScaleAnimatorListener(this@PasswordToggleDelegate))
        }, valueAnimator)
        animatorSet.value.addListener(EndIconShowAnimatorListener(this))
        alphaAnimator.value.addListener(EndIconHideAnimatorListener(this))
    }

    fun updateEndIconState(isVisible: Boolean) {
        // True when the icon's current visibility already matches the request, for example when
        // the icon is visible and isVisible is true; the started animation is then ended at once
        // instead of playing.
        val isVisibleChange: Boolean = textInputLayout.isEndIconVisible() == isVisible
        // A show request is ignored while the show set is still running, so consecutive keystrokes
        // do not restart it.
        if (isVisible && !animatorSet.value.isRunning) {
            alphaAnimator.value.cancel()
            animatorSet.value.start()
            if (isVisibleChange) {
                animatorSet.value.end()
            }
        } else if (!isVisible) {
            // Cancelling the show set first keeps a fade-in from running against the fade-out.
            animatorSet.value.cancel()
            alphaAnimator.value.start()
            if (isVisibleChange) {
                alphaAnimator.value.end()
            }
        }
    }

    /**
     * The values go straight to ValueAnimator.ofFloat, and every caller here passes a start and an
     * end alpha.
     */
    private fun createAlphaAnimator(vararg value: Float): ValueAnimator {
        return ValueAnimator.ofFloat(*value).apply {
            interpolator = LinearInterpolator()
            duration = 100L
            addUpdateListener(AlphaAnimatorListener(this@PasswordToggleDelegate))
        }
    }
}
