package textutil

/** True when [text] holds at least one character; false for null or empty text. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

/** True when this text holds at least one character; false for null or empty text. */
fun CharSequence?.hasContent(): Boolean = !this.isNullOrEmpty()

/** True for a text that holds a character other than whitespace; false for null, empty or blank. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
