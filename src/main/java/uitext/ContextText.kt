package uitext

import android.content.Context

/**
 * Text whose final form (its styling spans) needs a context. Without a context it reads as the
 * text that [defaultText] gives, built once on first use.
 */
abstract class ContextText(private val defaultText: () -> CharSequence) : CharSequence {

    private val text: CharSequence by lazy { defaultText() }

    /**
     * The text for [context]. By default the context-free text, or, when that is itself a
     * [ContextText], its text for [context].
     */
    open fun createText(context: Context): CharSequence =
        (text as? ContextText)?.createText(context) ?: text

    override val length: Int
        get() = text.length

    override fun get(index: Int): Char = text[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)

    override fun toString(): String = text.toString()
}
