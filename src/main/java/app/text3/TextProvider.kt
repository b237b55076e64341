package app.text3

/**
 * Supplies the text that LegalModule hands to the legal navigator.
 */
interface TextProvider {
    val text: String
}
