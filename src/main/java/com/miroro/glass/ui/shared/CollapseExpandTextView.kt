/*
 * Provides a no-op view callback and a Runnable that refreshes a CollapseExpandTextView after
 * layout. The Runnable works only through that view's own fields. It stores a fresh line count,
 * shows the controls for the current Type, and then settles how the body text ends.
 */
package com.miroro.glass.ui.shared

import android.view.View
import android.widget.TextView
import app.listeners.EllipsizeRunnable
import app.view.Action
import viewutil.TextViewExtensions

/**
 * Function object that ignores the view it is given. It fits anywhere a (View) -> Unit listener is
 * required but nothing should happen.
 */
object EmptyViewListener : Function1<View, Unit> {
    override fun invoke(v: View) {
        // no-op
    }
}

/**
 * Recounts the lines of the text, shows the expand view or the toggle image for the current type,
 * then either ellipsizes the body text or shows it in full.
 */
internal class LayoutUpdater(
        view: TextView,
        private val expandView: CollapseExpandTextView,
        private val description: String
) : Runnable {
    override fun run() {
        // The stored count comes from the text view's current width and text, and it chooses the
        // branch below.
        expandView.totalLineCount = TextViewExtensions.countLines(
                expandView.textView,
                expandView.textView.width,
                expandView.textView.text.toString(),
                expandView.maxExpandedLineCount
        )
        if (expandView.strikeThroughBodyText) {
            expandView.expandView.visibility =
                    if (expandView.type == CollapseExpandTextView.Type.EXPAND) View.VISIBLE else View.GONE
            expandView.toggleImage.visibility =
                    if (expandView.type == CollapseExpandTextView.Type.COLLAPSE) View.VISIBLE else View.GONE
        } else {
            // Text that fits within the collapsed lines needs no expand control. In COLLAPSE mode
            // the toggle stays INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (expandView.totalLineCount <= expandView.collapsedLineCount) {
                expandView.expandView.visibility = View.GONE
                expandView.toggleImage.visibility =
                        if (expandView.type == CollapseExpandTextView.Type.COLLAPSE) View.INVISIBLE else View.GONE
            } else {
                expandView.expandView.visibility =
                        if (expandView.type == CollapseExpandTextView.Type.EXPAND) View.VISIBLE else View.GONE
                expandView.toggleImage.visibility =
                        if (expandView.type == CollapseExpandTextView.Type.COLLAPSE) View.VISIBLE else View.GONE
            }
        }
        // Only collapsed text longer than collapsedLines is ellipsized, in a separately scheduled
        // pass. Otherwise ellipsizing is cleared so the full text shows.
        if (expandView.lineCount > expandView.collapsedLines && !expandView.expanded) {
            Action.schedule(
                    expandView.bodyTextView,
                    EllipsizeRunnable(expandView.bodyTextView, expandView, description)
            )
        } else {
            expandView.bodyTextView.contentDescription = description
            expandView.bodyTextView.ellipsize = null
        }
    }

}
