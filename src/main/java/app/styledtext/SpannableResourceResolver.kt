/*
 * Formats a string resource with named, styled arguments into a SpannableString, attaching each
 * argument's spans to the text that argument produced. The pattern and argument map first pass
 * through MessageFormatCompat, and its alias keys are used to extend the argument list before ICU
 * MessageFormat formats the result. With named arguments, the attributed iterator is walked run by
 * run: each run is flushed through the style that findStyle returns, and Callback styles are
 * performed. Without named arguments the result carries no spans. combine formats several
 * providers through the join resource.
 */
package app.styledtext

import android.content.Context
import android.icu.text.MessageFormat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import androidx.annotation.StringRes
import logging.LogTagged
import logging.Logger2 as Logger
import logging.Logger3.log as logMessage

class SpannableResourceResolver(private val context: Context) : SpannedFormatter, LogTagged {
    private val logger = Logger("SpannableStringResourceApiImpl")
    private val themedContext by lazy {
        ContextThemeWrapper(context.applicationContext, context.applicationInfo.theme)
    }

    override fun formatString(@StringRes id: Int, vararg range: StyledString): SpannableString {
        val rawArgs = range.copyOf()
        val rawFormat = context.getString(id)
        // A later duplicate of a key overwrites an earlier one in this map.
        val originalArgs = rawArgs.associateTo(mutableMapOf()) { it.key to it.value }
        val parsed = MessageFormatCompat.compat(rawFormat, originalArgs)
        // Each alias created for a key gets its own entry carrying the original key's styles, so
        // the alias placeholder is styled like the argument it replaced.
        val patchedArgs = rawArgs.toMutableList().apply {
            rawArgs.forEach { raw ->
                val compatKey = parsed.altKeys[raw.key]
                compatKey?.forEach {
                    parsed.args[it]?.let { value ->
                        add(StyledString(it, value, raw.styles))
                    }
                }
            }
        }.toTypedArray()

        val format = MessageFormat(parsed.formatString)
        val formatValues = patchedArgs.associateTo(mutableMapOf()) { it.key to it.value }
        val formattedString = if (format.usesNamedArguments()) {
            SpannableStringBuilder().apply {
                // now pass it straight to formatToCharacterIterator
                val iter = format.formatToCharacterIterator(formatValues)
                val buffer = StringBuilder()
                var currentChar = iter.first()
                // A run's attribute values are the argument names that produced it, so text
                // outside every argument gets no style.
                var activeStyle = findStyle(patchedArgs, iter.run { attributes.values })

                for (pos in 0 until iter.endIndex) {
                    // At a run boundary, the collected text is flushed with the previous run's
                    // style, and the style for the new run is then looked up.
                    if (pos == iter.runStart) {
                        if (buffer.isNotEmpty()) {
                            activeStyle
                                ?.invoke(buffer.toString())
                                ?.let { span -> append(span) }
                                ?: append(buffer.toString())
                            activeStyle = findStyle(patchedArgs, iter.attributes.values)

                            // The Callback styles of the argument that starts the new run are
                            // performed immediately during formatting; the lambda ignores the
                            // string it is given.
                            patchedArgs.firstOrNull { it.key in iter.attributes.values }
                                ?.styles
                                ?.filterIsInstance<Callback>()
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { cbs ->
                                    { _: String ->
                                        cbs.forEach {
                                            it.perform()
                                        }
                                    }
                                }
                                ?.takeIf { iter.attributes.values.firstOrNull() != null }
                                ?.invoke(parsed.formatString)
                            buffer.clear()
                        }
                    }
                    // The character at a boundary belongs to the new run, which is why it is added
                    // only after the flush.
                    buffer.append(currentChar)
                    currentChar = iter.next()
                }
                // The last run has no boundary after it, so it is flushed here.
                if (buffer.isNotEmpty()) {
                    activeStyle
                        ?.invoke(buffer.toString())
                        ?.let { span -> append(span) }
                        ?: append(buffer.toString())
                }
            }
        } else {
            // You haven't provided any named arguments in your string, this is effectively an Spannable with out spans.
            logMessage(
                logger.tag,
                "You haven't provided any named arguments in your string, this is effectively an Spannable with out spans.",
                null
            )
            // The values are passed positionally as the StyledString array itself.
            format.format(patchedArgs)
                .let { buffer ->
                    SpannableStringBuilder(buffer)
                }
        }
        return SpannableString(formattedString)
    }

    companion object {
        /**
         * Picks the first argument, in array order, whose key is among the active attribute
         * values, and returns a builder that applies all of that argument's styles to a text.
         * Returns null when no argument matches.
         */
        fun findStyle(
            allKeys: Array<StyledString>,
            activeKeys: Collection<Any?>
        ): ((String) -> CharSequence)? {
            val anchorKey = allKeys
                .firstOrNull { it.key in activeKeys }
                ?: return null
            return { content ->
                SpannableStringBuilder(content).also { spanned ->
                    anchorKey.styles.let { styles ->
                        for (spanAction in styles) {
                            spanAction.getSimpleFormatter()(spanned, content)
                        }
                    }
                }
            }
        }
    }

    override fun combine(vararg parts: TextProvider): LazySpannable {
        // A provider that is neither a TextSpec nor a StyledString fails the cast with a
        // ClassCastException.
        val styledString = parts.map {
            if (it is TextSpec) {
                val spans = it.parts.filterIsInstance<SpannableText>()
                // The spec's type becomes the key, and only its SpannableText parts are kept as
                // styles.
                StyledString(it.type, it.value, spans)
            } else {
                it as StyledString
            }
        }.toTypedArray<StyledString>()
        val string = formatString(
            R.string.join,
            *styledString
        )
        // The original parts are kept next to the formatted text.
        return LazySpannable(string, this, parts)
    }

    override val TAG: String
        get() = logger.tag
}
