package app.rules

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.rules2.CheckRule
import logging.LogTagged
import logging.Logger2

/**
 * A [CheckRule] to ensure that given anchorView is in a CoordinatorLayout
 */
internal class CalloutAnchorRule(val anchorView: View) : CheckRule, LogTagged {
    private val logger = Logger2("CalloutAnchorRule")
    override val TAG get() = logger.tag
    /**
     * Passes only when the anchor view itself or one of its view ancestors is a CoordinatorLayout.
     */
    override suspend fun check(): Boolean =
        anchorView.findAncestorOfClass(CoordinatorLayout::class) != null
}
