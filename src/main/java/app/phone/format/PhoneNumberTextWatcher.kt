package app.phone.format

import android.text.Editable
import android.text.TextUtils
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators

class PhoneNumberTextWatcher : PhoneInputField {

    var previousText: String? = null

    /** The field's text after the last change this watcher handled (after its own formatting). */
    var currentText: String? = null

    /** Listener notified with the new text and, when known, the new cursor position. */
    var onChangedListener: ((String, Int?) -> Unit)? = null

    /**
     * Set while this watcher replaces the text itself, so the afterTextChanged call caused by that
     * replacement is ignored.
     */
    private var isUpdating: Boolean = false

    override fun setValue(value: String?) {
        val region = value
        this.regionCode = region
    }

    private var regionCode: String? = null

    override fun setChangeListener(listener: ((String, Int?) -> Unit)?) {
        this.onChangedListener = listener
    }

    override fun isValid(e164: String): Boolean {
        return TextValidators.isPhoneNumber(e164)
    }
    /**
     * Logic to figure out which portion of the text was updated, used in figuring out the new
     * cursor position.
     */
    private var changeStart = 0
    private var changeCount = 0

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        previousText = s.toString()
        cursorPosition = start
        removedCount = count
    }

    /**
     * Logic to figure out which portion of the text was updated, used in figuring out the new
     * cursor position.
     */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        changeStart = start
        changeCount = count
    }

    /**
     * Cursor position before the user input was processed, represents where the new tokens will be
     * inserted.
     */
    var cursorPosition = 0

    /** The number of tokens removed, normally happens when a user presses backspace/delete */
    var removedCount = 0

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        if (isUpdating) {
            return
        }
        isUpdating = true

        val input = s.toString()
        // The changed span comes from onTextChanged. Android calls it before afterTextChanged, so
        // the span indexes into the same text.
        val newChars = input.substring(this.changeStart, this.changeStart + this.changeCount)
        // With empty text the raw value is passed on without formatting, and no cursor position is
        // given.
        if (TextUtils.isEmpty(input)) {
            onChangedListener?.invoke(s.toString(), null)
        } else {
            // Check whether the new characters are digits only, optionally together with a plus.
            if (TextUtils.isDigitsOnly(newChars) ||
                    (newChars.length > 1 && newChars.contains("+") &&
                            TextUtils.isDigitsOnly(
                                newChars.substring(
                                    1,
                                    newChars.length - 1,
                                ),
                            ))
            ) {
                // Numeric input: sanitize the whole value and format it as the user types.
                if (TextValidators.isPhoneNumber(input)) {
                    // The first branch keeps the plus along with letters and digits, the second
                    // strips symbols.
                    val digits: String =
                        if (input.contains("+") &&
                                TextValidators.stripSymbols(input).length > 4
                        ) {
                            input.replace("[^a-zA-Z0-9+]".toRegex(), "")
                        } else {
                            TextValidators.stripSymbols(input)
                        }

                    // Up to three digits are left unformatted. Four or more go to the as-you-type
                    // formatter, which needs regionCode to be set through setValue first.
                    val formattedPhoneNumber =
                            if (digits.length > 3) {
                                PhoneNumberUtils2.formatE164AsYouType(regionCode!!, digits)
                            } else {
                                digits
                            }

                    // Replacing the text calls afterTextChanged again. isUpdating is still true at
                    // that point, so that nested call returns at once.
                    s.replace(0, s.length, formattedPhoneNumber)
                    onChangedListener?.invoke(s.toString(), null)
                } else {
                    onChangedListener?.invoke(s.toString(), null)
                }
            } else {
                // Non-numeric input: put the typed characters into the previous text instead.
                val previousTextNotNull = previousText.orEmpty()

                // This checks whether the previous text follows the "(xxx) xxx-xxxx" pattern as
                // far as its length reaches. Index 4 is only read once the text is long enough to
                // hold it.
                val phoneNumberPartiallyFormatted =
                        if (TextUtils.isEmpty(previousTextNotNull)) false else
                            when (previousTextNotNull.length) {
                                1 -> previousTextNotNull[0].toString() == "("
                                in 2..4 -> previousTextNotNull[0].toString() == "("
                                5 -> previousTextNotNull[0].toString() == "(" &&
                                        previousTextNotNull[4].toString() == ")"
                                in 6..9 -> previousTextNotNull[0].toString() == "(" &&
                                        previousTextNotNull[4].toString() == ")" &&
                                        previousTextNotNull[5].toString() == " "
                                else -> previousTextNotNull[0].toString() == "(" &&
                                        previousTextNotNull[4].toString() == ")" &&
                                        previousTextNotNull[5].toString() == " " &&
                                        previousTextNotNull[9].toString() == "-"
                            }

                // A formatted previous text is stripped, so the cursor moves back by the number
                // of formatting characters in front of it.
                var previousPhone = previousTextNotNull
                // This counts the formatting characters in front of the cursor. Up to index 4 that
                // is "(", at index 5 it is "(" and ")", up to index 9 it is "(", ")" and " ", and
                // beyond that "-" is added. For
                // example, a cursor at 7 maps to 7 - 3 = 4 in the stripped digits.
                val formattingOffset = if (phoneNumberPartiallyFormatted) {
                    previousPhone = TextValidators.stripSymbols(previousTextNotNull)
                    when (cursorPosition) {
                        0 -> 0
                        in 1..4 -> 1
                        5 -> 2
                        in 6..9 -> 3
                        else -> if (cursorPosition > 9) 4 else 0
                    }
                } else 0

                val builder = StringBuilder(previousPhone)

                val offset = cursorPosition - formattingOffset

                // The characters removed by the edit are dropped first. The typed characters then
                // go in at the same offset, which rebuilds the edit on top of the unformatted
                // text.
                builder.delete(offset, offset + removedCount)
                val newValue = newChars.trim()
                builder.insert(offset, newValue)
                // The listener gets the cursor position just after the inserted characters.
                val newOffset = offset + newValue.length
                s.replace(0, s.length, builder.toString())
                onChangedListener?.invoke(s.toString(), newOffset)
            }
        }
        currentText = s.toString()
        // The flag is cleared only at the end, so every replacement above runs while it is set.
        isUpdating = false
    }
}
