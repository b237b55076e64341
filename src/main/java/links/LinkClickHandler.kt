package links

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import viewutil.isTouchExplorationEnabled

/**
 * A click on a whole text view that holds links. With a screen reader on, a double tap activates
 * the view and never lands on a span, so the click follows the text's first link; with touch
 * input the link movement method already handles taps on the spans, and the click does nothing.
 */
class LinkClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        if (!view.context.isTouchExplorationEnabled()) return
        val text = (view as? TextView)?.text as? Spanned ?: return
        text.getSpans(0, text.length, ClickableSpan::class.java).firstOrNull()?.onClick(view)
    }
}
