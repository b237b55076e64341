package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The shared "give feedback" card. Its call-to-action runs [onFeedbackClick], which is the empty
 * action until a screen sets one through [setOnCtaClick].
 */
class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var onFeedbackClick: () -> Unit = EmptyAction

    fun setOnCtaClick(onClick: () -> Unit) {
        onFeedbackClick = onClick
    }

    /**
     * Shared callback that does nothing, for places requiring a no-argument action.
     */
    object EmptyAction : Function0<Unit> {
        override fun invoke() {

        }
    }
}
