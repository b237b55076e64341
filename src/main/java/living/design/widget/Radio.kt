/*
 * Extends the Material radio button with two kinds of styling. The text uses a semibold appearance
 * while checked and a regular one otherwise, and the layout changes for labels that wrap. After
 * each text change, a posted check compares the laid-out line count with the last recorded mode.
 * Moving to several lines saves the current padding and gravity, then applies fill gravity with
 * fixed vertical padding. Moving back to one line restores the saved values and clears them.
 */
package living.design.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.widget.CompoundButtonCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import `is`.PressFeedback

class Radio @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MaterialRadioButton(context, attrs) {
        /**
         * These hold the single-line padding and gravity only while the label is in multi-line
         * mode, and both are null otherwise.
         */
        @VisibleForTesting
        internal var storedPadding: Rect? = null
        @VisibleForTesting
        internal var storedGravity: Int? = null
        /**
         * This stays null until the first laid-out text, then becomes true for wrapped labels and
         * false for single-line ones.
         */
        internal var multiLine: Boolean? = null

        init {
                // Matches the text appearance to the checked state at construction.
                setTextAppearance(
                        if (isChecked) {
                                R.style.
                                TextAppearance_Material3_BodyMedium_SemiBold
                        } else {
                                R.style.
                                TextAppearance_Material3_BodyMedium

                        }
                )

                // SRC_IN paints the button drawable's shape in the colour that radio_colors gives
                // for the current state.
                CompoundButtonCompat.setButtonTintMode(this, PorterDuff.Mode.SRC_IN)
                CompoundButtonCompat.setButtonTintList(
                        this, resources.getColorStateList(
                        R.color.radio_colors, context.theme
                )
                )
        }

        override fun setChecked(checked: Boolean) {
                super.setChecked(checked)

                // Nothing is applied here beyond reading the context and the feedback types
                if (isPressed) {
                        context
                        PressFeedback.values()
                }

                // Uses the new value rather than reading isChecked, and restyles on every call
                // even when the state is unchanged.
                setTextAppearance(
                        if (checked) {
                                R.style.
                                TextAppearance_Material3_BodyMedium_SemiBold
                        } else {
                                R.style.
                                TextAppearance_Material3_BodyMedium

                        }
                )
        }

        override fun setText(text: CharSequence?, type: TextView.BufferType?) {
                super.setText(text, type)

                // Posting defers the check until after the pending layout pass, when lineCount
                // reflects the new text.
                post {
                        val lines = lineCount
                        // A line count of 0 means the text has not been laid out yet, so nothing
                        // changes.
                        if (lines != 0) {
                                val needsMultiline = lines > 1
                                // Acting only on a change of mode stops a second multi-line text
                                // from saving the already altered padding as the original.
                                if (needsMultiline != multiLine) {
                                        if (needsMultiline) {
                                                // The left and right paddings are kept as the
                                                // horizontal pair and reapplied unchanged, so only
                                                // the top and bottom padding change.
                                                val paddingStart = paddingLeft
                                                val paddingEnd = paddingRight
                                                storedPadding = Rect(
                                                        paddingStart, paddingTop, paddingEnd,
                                                        paddingBottom
                                                )

                                                storedGravity = gravity

                                                gravity = Gravity.FILL
                                                val vertical = context.resources.
                                                getDimensionPixelSize(R.dimen.spacing_xs)
                                                setPadding(
                                                        paddingStart, vertical,
                                                        paddingEnd, vertical
                                                )
                                        } else {
                                                // Restoring first and clearing afterwards lets a
                                                // later switch to multi-line save fresh values, and
                                                // on the first single-line layout both are null, so
                                                // nothing is restored.
                                                storedGravity?.let { gravity = it }

                                                storedPadding?.let {
                                                        setPadding(
                                                                it.left, it.top,
                                                                it.right, it.bottom
                                                        )
                                                }

                                                storedGravity = null
                                                storedPadding = null
                                        }

                                        multiLine = needsMultiline
                                }
                        }
                }
        }
}
