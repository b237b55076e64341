package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.auth.views.FooterClickListener
import living.design.themed.LinkButton

/**
 * Footer of a paged list: a "load more" link while more pages can be fetched, a spinner while a
 * page loads. Tapping the link runs [onFooterClick].
 */
class WcpPagingFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var onFooterClick: (() -> Unit)? = null

    private val loadMoreButton: LinkButton = LinkButton(context)
    private val spinner: ProgressBar = ProgressBar(context)

    var text: CharSequence?
        get() = loadMoreButton.text
        set(value) {
            loadMoreButton.text = value
        }

    /** While loading the spinner shows instead of the link. */
    var isLoading: Boolean = false
        set(value) {
            field = value
            spinner.visibility = if (value) VISIBLE else GONE
            loadMoreButton.visibility = if (value) GONE else VISIBLE
        }

    init {
        addView(loadMoreButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadMoreButton.setOnClickListener(FooterClickListener(this, 1))
        isLoading = false
    }
}
