/*
 * Wraps a builder-and-text formatting function as a SpanProvider that needs no Context: the
 * formatter, createSpan and getSimpleFormatter all lead back to the one function given at
 * construction. The companion offers shared styles built from zero-argument span suppliers, a
 * diagnostics metadata value, and factories for click-forwarding and drawable spans.
 */
package app.styledtext

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import diagnostics2.DiagnosticMetaData
import androidx.core.content.ContextCompat
import events.EventSource

/**
 * Container for a [CharacterStyle] creator and formatter
 * @param simpleFormatter A function that specifies how to apply this style to a SpannableStringBuilder
 */
open class SpannableText(private val simpleFormatter: (SpannableStringBuilder, String) -> Unit) : SpanProvider {
    /**
     * The supplier runs on every formatting call, so each application gets its own span object.
     * Setting one span instance twice on a builder would only move it, not add a second copy.
     */
    constructor(span: () -> Any) : this(
        { builder: SpannableStringBuilder, text: String ->
            builder.setSpan(
                span(),
                0,
                text.length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    )

    override fun getFormatter(): (SpannableStringBuilder, Context, String) -> Unit {
        // The Context is ignored and the call goes through getSimpleFormatter, so a subclass that
        // overrides that method also changes this formatter.
        return { builder, _, text -> getSimpleFormatter()(builder, text) }
    }

    /**
     * Supports some simple styles and Spans created via lambda
     */
    override fun createSpan(context: Context): SpannableText {
        // Nothing depends on the Context, so the same instance is returned.
        return this
    }

    override fun getSimpleFormatter(): (SpannableStringBuilder, String) -> Unit {
        return simpleFormatter
    }

    companion object {
        /**
         * These shared instances hold supplier objects, not spans, so every use creates a fresh
         * StyleSpan or other style.
         */
        val normal = SpannableText(NormalSpanSupplier)
        val bold = SpannableText(BoldSpanSupplier)
        val italic = SpannableText(ItalicSpanSupplier)
        val boldItalic = SpannableText(BoldItalicSpanSupplier)
        val strikethrough = SpannableText(StrikethroughSpanSupplier)
        val underline = SpannableText(UnderlineSpanSupplier)

        object NormalSpanSupplier : () -> CharacterStyle {
            override fun invoke(): CharacterStyle {
                return StyleSpan(Typeface.NORMAL)
            }
        }

        object BoldSpanSupplier: () -> CharacterStyle {
            override fun invoke(): CharacterStyle {
                return StyleSpan(Typeface.BOLD)
            }
        }

        object UnderlineSpanSupplier : () -> CharacterStyle {
            override fun invoke(): CharacterStyle {
                return UnderlineSpan()
            }
        }

        object ItalicSpanSupplier: () -> CharacterStyle {
            override fun invoke(): CharacterStyle {
                return StyleSpan(Typeface.ITALIC)
            }
        }

        object BoldItalicSpanSupplier: () -> CharacterStyle {
            override fun invoke(): CharacterStyle {
                return StyleSpan(Typeface.BOLD_ITALIC)
            }
        }

        object StrikethroughSpanSupplier: () -> CharacterStyle {
            override fun invoke(): CharacterStyle {
                return StrikethroughSpan()
            }
        }

        val SpanText = DiagnosticMetaData(EventSource.GLOBAL_SCANNER, "SpanTextStyle")

        object SpanFactories {
            // Each formatting call wraps the same listener in a new ClickListenerSpan that covers
            // the whole text.
            fun ofSpan(onClickListener: (View) -> Unit): SpannableText {
                return SpannableText { builder: SpannableStringBuilder, text: String ->
                    // Use clickable SpannableString to style this text like a link
                    builder.setSpan(
                        ClickListenerSpan(onClickListener),
                        0,
                        text.length,
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            fun drawableSpan(
                context: Context,
                drawableResId: Int,
                drawableHeight: Int?,
                textSizeMultiple: Float?
            ): SpannableText {
                // When getDrawable returns null for the resource, this falls back to the shared
                // normal style, so callers always receive a SpannableText. An empty content
                // description is passed to IconSpans.create.
                return ContextCompat.getDrawable(context, drawableResId)?.let { drawable ->
                    IconSpans.create(context, drawable, "", drawableHeight, textSizeMultiple)
                } ?: normal
            }

            /**
             * Clickable span that forwards clicks to [onClickListener]
             */
            internal class LinkSpan(private val onClickListener: (View) -> Unit) : ClickableSpan() {
                /**
                 * Passes the clicked view to the listener unchanged.
                 */
                override fun onClick(widget: View) {
                    onClickListener(widget)
                }
            }

        }
    }
}
