/*
 * A vertical LinearLayout that renders one content model as a badge, with one text row per item
 * and an optional action icon. Assigning badge re-renders everything in its setter: it reports a
 * callback of type Unfulfilled, hides all rows for a null or hidden badge, and otherwise applies
 * background, padding, tint and accessibility. It then grows or shrinks the row list to the item
 * count and fills each row with resolved text, a movement method, gravity rules and an icon. Rows
 * are reused across assignments, so the setter resets per-row state it may have changed earlier;
 * textInfos and the child views must stay in step.
 */
package com.miroro.glass.ubs.badge

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.binding.LinearBinding
import ui.binding.RootBinding
import app.content2.BadgeClickListener
import app.content2.TextSequence
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import events.EventSource
import logging.LogTagged
import logging.Logger2
import app.content.ContentModel as Badge
import spacing.SpacingToken as Spacing
import spacing.SpacingResolver
import app.styledtext.SpannableText
import app.styledtext.TextResolver
import ui.animation.resolveDrawable
import util.orFalse
import viewutil.getThemeDimensionPixelSize

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr), LogTagged by Logger2("BadgeView") {

    /**
     * Root layout inflated in init; its textInfo is the first row of textInfos.
     */
    internal val binding: RootBinding

    /**
     * One binding per text row, where index i renders badge.items[i]; the resize loops in the
     * badge setter add or remove entries together with their views.
     */
    internal var textInfos: MutableList<LinearBinding>

    var badge: Badge? = null
        set(value) {
            field = value

            // Copied to a local val so the null check below smart-casts it to non-null for the
            // rest of the setter.
            val badge = field
            // Logged rather than thrown: a badge with an Unfulfilled callback is still rendered
            // after the report.
            val hasUnfulfilledCallback = value?.let {
                it.callback is Badge.Unfulfilled
            }
            if (hasUnfulfilledCallback.orFalse()) {
                Diagnostics.logException(
                    throwable = IllegalArgumentException("Attempt to show badge with unfulfilled callback tag"),
                    metaData = DiagnosticMetaData(EventSource.SHARED_COMPONENTS, TAG),
                )
            }

            // Rows are blanked and hidden but kept, so a later badge reuses them instead of
            // inflating new ones.
            if (badge == null || badge.hidden.value) {
                textInfos.forEach {
                    it.label.text = ""
                    it.icon.setOnClickListener(null)
                    it.root.visibility = GONE
                }
                background = null
                return
            }

            // The badge's icon resource becomes the view's background drawable; null when iconRes
            // is null.
            val icon = badge.iconRes?.let { resolveDrawable(context, it) }
            if (icon == null) {
                setPadding(0, 0, 0, 0)
            }
            background = icon

            // A missing style or missing side falls back to Spacing0dp, e.g. a style with only
            // vertical set gives vertical padding and zero horizontal padding.
            val verticalPadding = SpacingResolver.resolve(context, badge.style?.vertical ?: Spacing.Spacing0dp)
            val horizontalPadding = SpacingResolver.resolve(context, badge.style?.horizontal ?: Spacing.Spacing0dp)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // A null tint sets a null tint list, which clears any tint left from a previous badge.
            backgroundTintList = badge.tint?.resolveColor(context)?.let(ColorStateList::valueOf)

            contentDescription = badge.contentDescription
            importantForAccessibility = badge.isImportant.let { if (it) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO }


            val textSequences = badge.items

            // Grows the rows: with 1 existing row and 3 items, two rows are inflated. They are
            // inflated without a parent, so WRAP_CONTENT LinearLayout params are given before
            // addView.
            while (childCount < textSequences.size) {
                val textInfo = LinearBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.badge_text_info_view, null, false),
                )
                val root = textInfo.root.apply {
                    val textInfoParam = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    layoutParams = textInfoParam
                }
                textInfos.add(textInfo)
                addView(root)
            }

            // Shrinks the rows by removing the last view and its binding together; with 3 rows and
            // 1 item, two are removed.
            while (childCount > textSequences.size) {
                removeView(textInfos.last().root)
                textInfos.removeLastOrNull()
            }

            textSequences.forEachIndexed { index, textSequence ->
                val textInfo = textInfos[index]

                // Only the row whose index equals the callback's position gets the action icon, so
                // a position outside the item range shows no icon.
                val badgeAction = badge.callback?.takeIf { it.position == index }

                val text = TextResolver.resolveText(context, textSequence)
                // required for url spans to be clickable
                textInfo.label.movementMethod =
                    if ((text as? Spanned)?.getSpans(
                                0,
                                text.length,
                                ClickableSpan::class.java
                            )?.isNotEmpty()
                            .orFalse()
                    ) {
                        LinkMovementMethod()
                    } else null
                textInfo.label.text = text

                // When a LinkSpan is present the description is cleared, so accessibility reads
                // the label text itself.
                if ((text as? Spanned)?.getSpans(
                            0,
                            text.length,
                            SpannableText.Companion.SpanFactories.LinkSpan::class.java
                        )?.isNotEmpty()
                        .orFalse()
                ) {
                    (text as? Spanned)?.getSpans(
                        0,
                        text.length,
                        SpannableText.Companion.SpanFactories.LinkSpan::class.java
                    )?.first()?.let {
                        // link clicks are not handled here
                    }

                    // this way accessibility will read the label's text content that includes link label
                    textInfo.label.contentDescription = null
                }

                // if an ImageSpan is present, and the text body is truncated, try to show as much text as we can
                // moving text to the bottom, and not showing the bottom half if necessary
                val maxHeight =
                    badge.style?.maxHeight?.let { SpacingResolver.resolve(textInfo.label.context, it) }
                // Reset on every pass because rows are reused; the block below only switches away
                // from these defaults when its condition holds.
                textInfo.label.gravity = Gravity.TOP or Gravity.START
                textInfo.label.includeFontPadding = true
                if (maxHeight != null) {
                    // Height of one line from the paint's font metrics, e.g. ascent -30 and
                    // descent 8 give 38 px; with maxHeight 32 and an ImageSpan in the text, the
                    // label is pinned to the bottom without font padding.
                    val fullHeight = textInfo.label.paint.fontMetrics.descent - textInfo.label.paint.fontMetrics.ascent
                    textInfo.label.maxHeight = maxHeight
                    if ((text as? Spanned)?.getSpans(
                                0,
                                text.length,
                                ImageSpan::class.java
                            )?.isNotEmpty()
                            .orFalse()
                        && fullHeight > maxHeight
                    ) {
                        textInfo.label.gravity = Gravity.BOTTOM
                        textInfo.label.includeFontPadding = false
                    }
                }

                // Only set when the style has a minHeight, so a reused row otherwise keeps its
                // earlier minimum.
                badge.style?.minHeight?.let { textInfo.label.minHeight = SpacingResolver.resolve(context, it) }

                val icon = textInfo.icon
                if (badgeAction != null) {
                    icon.visibility = VISIBLE
                    // A callback that is not Badge.Action still shows the icon, but with no click
                    // listener.
                    if (badgeAction is Badge.Action) {
                        icon.setOnClickListener(
                            BadgeClickListener(badgeAction, this)
                        )
                    } else icon.setOnClickListener(null)
                    icon.contentDescription = badgeAction.contentDescription
                    icon.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

                    val layoutParam = (icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // No start margin when the label is blank; otherwise the style's
                        // iconMargin, or the theme's XSmall spacing. The label text was already
                        // set earlier in this pass, so the check sees the new text.
                        marginStart =
                            if (textInfo.label.text.isBlank()) 0 else (badge.style?.iconMargin?.let {
                                SpacingResolver.resolve(context, it)
                            } ?: context.getThemeDimensionPixelSize(R.attr.ubsSpacingXSmall))
                    }
                    icon.layoutParams = layoutParam
                } else {
                    // Without an action the icon is hidden and its listener cleared, since the row
                    // may have shown an action before.
                    icon.visibility = GONE
                    icon.setOnClickListener(null)
                }
            }
        }

    init {
        // Rows stack top to bottom.
        orientation = VERTICAL

        //First text view is guaranteed, handle in binding
        binding = RootBinding.inflate(LayoutInflater.from(context), this)
        // The first row comes from the root binding, so textInfos starts with one entry before any
        // badge is set.
        textInfos = mutableListOf(binding.textInfo)
    }

    companion object {
        /**
         * Zero means no default style attribute is looked up.
         */
        const val DEFAULT_STYLE = 0
    }
}
