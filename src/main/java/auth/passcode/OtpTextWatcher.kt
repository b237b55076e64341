/*
 * Drives a row of one-character passcode boxes. onTextChanged records the newly inserted text in
 * the view's shared newTypedString. afterTextChanged reads that value, writes it back into this
 * box or, for a longer paste, spreads it over all boxes. It then moves focus forward on a digit,
 * moves it back on a deletion, clears focus once the last box completes a full row, and refreshes
 * the box's accessibility hint.
 */
package auth.passcode

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.views.PasscodeView
import kotlin.text.last

internal class OtpTextWatcher(val passcodeView: PasscodeView, val index: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Detached while this box's text is rewritten so its own setText does not fire this
        // watcher again; it is re-added afterwards.
        passcodeView.otpEntries[index].removeTextChangedListener(this)
        val textValue = passcodeView.newTypedString

        //if we enter a multiple digits in one character value
        if (textValue.length > 1) {
            // Example: pasting "123456" gives each box one character in order, and newTypedString
            // then keeps only "6"; the focus steps below see the local length 6 and do nothing.
            if (textValue.length > 5) {
                for ((forIndex, item) in passcodeView.otpEntries.withIndex()) {
                    (item as EditText).setText(textValue[forIndex].toString())
                    item.setSelection(1)
                }
            }
            passcodeView.newTypedString = textValue.last().toString()
        } else {
            passcodeView.otpEntries[index].setText(textValue)
            passcodeView.otpEntries[index].setSelection(textValue.length)
        }
        passcodeView.otpEntries[index].addTextChangedListener(this)
        if(textValue.length  == 1) {
            if(index != passcodeView.otpEntries.size - 1) {
                passcodeView.otpEntries[index + 1].requestFocus()
            }
            // Despite its name, this becomes true when any box is still blank (trimmed of
            // characters up to a space).
            var isFocusGained = false
            run breaking@ {
                passcodeView.otpEntries.forEach lit@{ item ->
                    if (item.text.toString().trim { it <= ' ' }.isEmpty()) {
                        isFocusGained = true
                        return@breaking //basically breaking out of for each for condition
                    }
                }
            }
            // Focus moves to the next box first, so this clears focus only when the last box is
            // edited and none is blank.
            if(!isFocusGained && index == passcodeView.otpEntries.size - 1){
               // all the views contain a value, so the last EditText gives up focus
                passcodeView.otpEntries[index].clearFocus()
            }
        } else if (textValue.isEmpty()) {
            // An emptied box sends focus back to the previous one, except for the first box.
            if (index != 0) {
                passcodeView.otpEntries[index - 1].requestFocus()
            }
        }

       val singleVariableView = passcodeView.otpEntries[index]
        if (singleVariableView.text.toString().isEmpty()) {
            // An empty box announces only its content description as its hint.
            singleVariableView.accessibilityDelegate = AccessibilityHelpers.hintDelegate(singleVariableView.contentDescription.toString())
        } else {
            //character is added
            val otpIndex = if (index == 0) StringsHelper.getString(R.string.auth_passcode_required) else singleVariableView.contentDescription.toString()
            // Example: a later box holding "7" is announced as "7, " followed by its content
            // description; the first box uses the required-passcode string instead.
            singleVariableView.accessibilityDelegate = AccessibilityHelpers.hintDelegate(singleVariableView.text.toString() + ", " + otpIndex)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keeps only the characters just inserted, trimmed, so a one-digit entry yields one
        // character and a paste yields the whole pasted run.
        passcodeView.newTypedString = s?.subSequence(start, start + count).toString().trim()
    }
}
