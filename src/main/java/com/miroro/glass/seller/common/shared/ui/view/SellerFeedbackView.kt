/*
 * Inflates the seller feedback layout into this ConstraintLayout once, during construction, keeps
 * the resulting binding, and hands a caller's click handler to the inner feedback view's
 * call-to-action.
 */
package com.miroro.glass.seller.common.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.FeedbackViewBinding

class SellerFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: FeedbackViewBinding

    init {
        // With this view passed as parent, the inflated layout is attached here and the returned
        // root is this view, so the binding covers its children.
        val root = LayoutInflater.from(context).inflate(R.layout.seller_feedback_view, this)
        binding = FeedbackViewBinding.bind(root)
    }

    fun setFeedbackCTAClick(onFeedbackClick: () -> Unit) {
        binding.feedbackView.setOnCtaClick(onFeedbackClick)
    }
}
