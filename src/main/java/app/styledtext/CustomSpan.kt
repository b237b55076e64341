/*
 * Adapts a Context-to-CharacterStyle factory into a SpanProvider. The shared renderer calls the
 * factory on each use and spans the whole text, createSpan binds a Context into that renderer, and
 * the context-free formatter does nothing.
 */
package app.styledtext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.CharacterStyle

/**
 * A convenience class to create [SpannableText] from a [CharacterStyle] without having to do all
 * of the work needed apply the span.
 */
class CustomSpan(private val factory: (Context) -> CharacterStyle) : SpanProvider {
    private val emptyAction = NoOpSpanAction

    /**
     * Covers 0 until text.length, so for "Sale" the span runs over indices 0 to 4. A new style
     * object comes from the factory on every call.
     */
    private val renderer: (SpannableStringBuilder, Context, String) -> Unit = { builder, context, text ->
        builder.setSpan(factory(context), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override fun createSpan(context: Context): SpannableText {
        return SpannableText { builder: SpannableStringBuilder, text: String -> renderer(builder, context, text) }
    }

    override fun getFormatter(): (SpannableStringBuilder, Context, String) -> Unit {
        return renderer
    }

    override fun getSimpleFormatter(): (SpannableStringBuilder, String) -> Unit {
        // Without a Context the factory cannot run, so this formatter leaves the builder
        // unchanged.
        return emptyAction
    }

    internal object NoOpSpanAction: (SpannableStringBuilder, String) -> Unit {
        override fun invoke(builder: SpannableStringBuilder, text: String) {}
    }
}
