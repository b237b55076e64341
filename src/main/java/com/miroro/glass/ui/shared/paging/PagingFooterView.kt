package com.miroro.glass.ui.shared.paging

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.scanner.error.ScannerErrorClickListener
import com.miroro.glass.ui.R
import living.design.themed.LinkButton

/**
 * Footer of a paged list: a "try again" link that runs [onClickAction] (the owner's load of the
 * next page) when tapped.
 */
class PagingFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Runs on each tap of the link; does nothing until the owner sets it. */
    @JvmField
    var onClickAction: () -> Unit = {}

    private val retryButton: LinkButton = LinkButton(context).apply {
        setText(R.string.try_again)
    }

    init {
        addView(retryButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retryButton.setOnClickListener(ScannerErrorClickListener(this, 1))
    }
}
