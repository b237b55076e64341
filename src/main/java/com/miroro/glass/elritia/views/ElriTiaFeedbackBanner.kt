/*
 * Shows a banner in the footer background colour whose text embeds an underlined feedback action
 * span. It inflates its layout into itself and wraps the root and text in a binding.
 */
package com.miroro.glass.elritia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.elritia.R
import app.auth.binding.ViewTextBinding
import app.scanner.ui.SwitchClickListener
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import views.ViewFinder

class ElriTiaFeedbackBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    internal val binding: ViewTextBinding

    /**
     * This is a no-op until a host assigns it.
     */
    var giveFeedbackClick: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(
            R.layout.global_scanner_feedback_banner,
            this
        )

        val text = ViewFinder.find(R.id.text, this) as TextView?
        val layout = ViewFinder.find(R.id.layout, this)
        // Both views must exist in the layout. The exception names the text ID when the text is
        // missing, otherwise the layout ID.
        if (text == null || layout == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(if (text == null) R.id.text else R.id.layout)
            )
        }
        binding = ViewTextBinding(
            this,
            text
        )

        setBackgroundColor(context.getColor(R.color.global_scanner_footer_background))

        // The action string is inserted into the banner text as a span keyed "giveFeedback" and
        // underlined.
        text.text = Spans.format(R.string._global_scanner_feedback_banner_text,
            SpanTextFactory.create("giveFeedback",
                StringsHelper.getString(R.string._global_scanner_feedback_banner_action2),
                SpannableText.underline
            ))
        text.setOnClickListener(SwitchClickListener(this, 0))
    }
}
