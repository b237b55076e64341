package com.miroro.glass.auth.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.styledtext.StringsHelper
import auth.passcode.DigitsOnlyFilter
import auth.passcode.OtpTextWatcher
import auth.passcode.PasscodeBackspaceListener
import auth.passcode.PasscodeCallbackInvoker
import auth.passcode.PasscodeFocusListener
import com.miroro.glass.auth.R

/**
 * A one-time code entry: a row of one-digit cells. Typing moves focus forward, delete moves it
 * back, a pasted code is spread over the cells, and [onComplete] runs once every cell holds a
 * digit.
 */
class PasscodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class FocusState { FOCUSED, UNFOCUSED }

    companion object {
        /** The cells start unfocused, with no error shown. */
        const val DEFAULT_STATE = 0

        /** Number of cells, one digit each, where the layout sets none (a one-time code's length). */
        const val CELL_COUNT = 6

        @JvmStatic
        fun getBackgroundRes(state: FocusState): Int = when (state) {
            FocusState.FOCUSED -> R.drawable.auth_passcode_cell_focused
            FocusState.UNFOCUSED -> R.drawable.auth_passcode_cell_unfocused
        }
    }

    /** Number of cells: the layout's `cellCount` (a PIN's 4 digits), else [CELL_COUNT]. */
    private val cellCount: Int = context.obtainStyledAttributes(attrs, R.styleable.PasscodeView).run {
        getInt(R.styleable.PasscodeView_cellCount, CELL_COUNT).also { recycle() }
    }

    /** The cells, in reading order. */
    val otpEntries: List<EditText>

    /** The text that the latest edit inserted, kept between a cell's text callbacks. */
    var newTypedString: String = ""

    /** Runs when the last empty cell gets its digit. */
    var onComplete: (() -> Unit)? = null

    /** The completion callback, posted once however many text changes fill the last cell. */
    private val completion = Runnable(PasscodeCallbackInvoker(this))

    /** The digits entered so far, in cell order. */
    val input: String
        @JvmName("getInput\$feature_auth_release")
        get() = otpEntries.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        val label = StringsHelper.getString(R.string.auth_passcode)
        otpEntries = List(cellCount) { index ->
            EditText(context).apply {
                id = generateViewId()
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(DigitsOnlyFilter())
                isSingleLine = true
                contentDescription = "$label ${index + 1}"
                background = ContextCompat.getDrawable(context, getBackgroundRes(FocusState.UNFOCUSED))
            }
        }
        otpEntries.forEachIndexed { index, cell ->
            cell.onFocusChangeListener = PasscodeFocusListener(this)
            cell.setOnKeyListener(PasscodeBackspaceListener(index, cell, this))
            cell.addTextChangedListener(OtpTextWatcher(this, index))
            cell.doAfterTextChanged {
                if (isComplete()) {
                    removeCallbacks(completion)
                    post(completion)
                }
            }
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** True once every cell holds a digit. */
    fun isComplete(): Boolean = otpEntries.all { it.text.toString().trim().isNotEmpty() }

    /** True when the cells hold a whole code of digits only. */
    fun isValid(): Boolean = input.length == cellCount && input.all { it.isDigit() }

    /** Empties every cell and puts the focus back on the first one. */
    fun clear() {
        otpEntries.forEach { it.text.clear() }
        newTypedString = ""
        setDefaultState()
        otpEntries.first().requestFocus()
    }

    /** Gives every cell the background of its own focus state again. */
    @JvmName("setDefaultState\$feature_auth_release")
    fun setDefaultState() {
        otpEntries.forEach { cell ->
            val state = if (cell.isFocused) FocusState.FOCUSED else FocusState.UNFOCUSED
            cell.background = ContextCompat.getDrawable(context, getBackgroundRes(state))
        }
    }
}
