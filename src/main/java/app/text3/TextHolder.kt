/*
 * Serves text from textLazy, which is computed on first read and is empty by default; the other
 * two lazies are not read here.
 */
package app.text3

import app.text3.TextProvider

class TextHolder() : TextProvider {
	open val `placeholderLazy`: Lazy<String> = lazy { "" }

	open val `fallbackLazy`: Lazy<String> = lazy { "" }

	open val `textLazy`: Lazy<String> = lazy { "" }

	override val `text`: String
		get() {
			return `textLazy`.value
		}
}
