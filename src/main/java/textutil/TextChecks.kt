package textutil

/** True when [text] holds at least one character; false for null or empty text. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

/** True when this text holds at least one character; false for null or empty text. */
fun CharSequence?.hasContent(): Boolean = !this.isNullOrEmpty()
