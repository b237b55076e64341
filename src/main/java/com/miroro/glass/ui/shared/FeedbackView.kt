package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.listeners.FeedbackViewClickListener
import app.listeners.FeedbackViewSecondClickListener

/**
 * The shared "give feedback" card. A tap on it or on its call-to-action runs [onFeedbackClick],
 * which is the empty action until a screen sets one through [setOnCtaClick].
 */
class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var onFeedbackClick: () -> Unit = EmptyAction

    init {
        // The card and its call-to-action both run the feedback callback.
        inflate(context, R.layout.feedback_view, this)
        setOnClickListener(FeedbackViewClickListener(this))
        ViewCompat.requireViewById<View>(this, R.id.feedback_cta).setOnClickListener(FeedbackViewSecondClickListener(this))
    }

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
