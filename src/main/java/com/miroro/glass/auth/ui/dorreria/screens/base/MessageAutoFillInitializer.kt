/*
 * Fills the event parameters of a form page view. The given pairs come first, then the text of the
 * fragment's message view, which is null when the view or message is absent, then a zero for each
 * of the three autofill flags.
 */
package com.miroro.glass.auth.ui.dorreria.screens.base

import analytics.pageview.EventParamsBuilder
import android.widget.TextView
import com.miroro.glass.auth.R

class MessageAutoFillInitializer(
    private val fragment: BaseCohortFormFragment,
    private val autoFillPairs: Array<Pair<String, Any?>>
) : (EventParamsBuilder) -> Unit {
    override fun invoke(params: EventParamsBuilder) {
        params.addPairs(*autoFillPairs)
        val messageText = fragment.view?.findViewById<TextView>(R.id.messageText)?.text
        params.addPair(messageText, "messageText")
        params.addPair(BaseCohortFormFragment.DEFAULT_VALUE.toLong(), "nameAutoFill")
        params.addPair(BaseCohortFormFragment.DEFAULT_VALUE.toLong(), "DOBAutoFill")
        params.addPair(BaseCohortFormFragment.DEFAULT_VALUE.toLong(), "emailAutoFill")
    }
}
