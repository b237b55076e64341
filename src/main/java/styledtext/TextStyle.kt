package styledtext

import app.styledtext.SpannableText

/** Named styles for the parts put into the formatted auth messages. */
object TextStyle {
    /** The value a message points the user at, such as the email a code was sent to: bold. */
    @JvmField
    val HIGHLIGHT: SpannableText = SpannableText.bold
}
