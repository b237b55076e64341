package textutil

/** True for a text that holds a character other than whitespace; false for null, empty or blank. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
