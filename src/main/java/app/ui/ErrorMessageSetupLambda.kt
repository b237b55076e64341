/*
 * Appends the speed_badge_missing_data string to a ContentAppender with a default text appearance
 * span and a foreground color span. PriceBadgeStyler.applySpacing builds an item card's badge from
 * it through ContentBuilder.
 */
package app.ui

import app.content2.ContentAppender
import app.styledtext.CustomSpan
import app.styledtext.DefaultTextAppearanceSpanLambda
import app.styledtext.ForegroundColorSpanLambda
import app.styledtext.SpanProvider
import app.styledtext.StringsHelper

object ErrorMessageSetupLambda : (ContentAppender) -> Unit {
    override fun invoke(appender: ContentAppender): Unit {
        val s = StringsHelper.getString(R.string.speed_badge_missing_data)
        appender.append(
            s,
            arrayOf<SpanProvider>(
                CustomSpan(DefaultTextAppearanceSpanLambda()),
                CustomSpan(ForegroundColorSpanLambda()),
            ),
            s,
            null
        )
    }

}
