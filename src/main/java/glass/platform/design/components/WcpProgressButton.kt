package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.design.glue.ProgressButtonAnimationStarter
import app.design.glue.ProgressButtonAnnounceRunnable
import app.design.glue.ProgressButtonRunnable
import app.progress.ProgressButtonBinder
import app.progress.SellerViewState
import app.progress.TextDrawableState
import app.progress.TextIconsState
import app.progress.TextState
import glass.platform.design.components.api.AbstractWcpProgressButton
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

/**
 * The design-system progress button: a label with optional icons, which its controller (a
 * [ProgressButtonBinder]) switches between the button state ([TextIconsState]), the loading state
 * ([TextState]: a looping spinner in place of the label, the text read as its description) and the
 * result state ([TextDrawableState]: a result text with a leading icon).
 */
class WcpProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractWcpProgressButton(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewStateHolder = ViewStateHolder<AbstractWcpProgressButton, ViewState, ViewController<*, *>>()

    /** The label of the button and result states. */
    val textView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
    }

    /** The spinner shown while loading; it restarts each time it ends. */
    private val progressView: ImageView = ImageView(context).apply { visibility = View.GONE }

    private val progressDrawable: AnimatedVectorDrawableCompat? =
        AnimatedVectorDrawableCompat.create(context, R.drawable.wm_sparkle_spinner_infinite_anim)

    init {
        isClickable = true
        isFocusable = true
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressDrawable?.let {
            it.registerAnimationCallback(ProgressButtonAnimationStarter(this, it))
            progressView.setImageDrawable(it)
        }
    }

    override fun getViewState(): ViewState? = viewStateHolder.viewState

    override fun setViewState(viewState: ViewState) {
        viewStateHolder.viewState = viewState
    }

    /** The bound controller when it is a progress button binder (what the button's callers reset). */
    override fun getViewController(): ProgressButtonBinder<*>? = viewStateHolder.controller as? ProgressButtonBinder<*>

    override fun setViewController(view: View, viewController: ViewController<*, *>) {
        viewStateHolder.setViewController(view as AbstractWcpProgressButton, viewController)
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    override fun applyState(viewState: SellerViewState) {
        when (viewState) {
            is TextIconsState -> {
                showLoading(false)
                textView.text = viewState.text
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(viewState.leftIcon, viewState.topIcon, null, null)
                contentDescription = viewState.subtitle ?: viewState.text
            }
            is TextState -> {
                showLoading(true)
                contentDescription = viewState.text
                // The keyboard goes away and the loading is announced once the spinner shows.
                post(ProgressButtonRunnable(this, 0))
                post(ProgressButtonAnnounceRunnable(this, 0))
            }
            is TextDrawableState -> {
                showLoading(false)
                textView.text = viewState.text
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(viewState.icon, null, null, null)
                contentDescription = viewState.text
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        // The label keeps its room while hidden, so the button does not change size.
        textView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        progressView.visibility = if (loading) View.VISIBLE else View.GONE
        progressDrawable?.let {
            if (loading && !it.isRunning) it.start()
            if (!loading && it.isRunning) it.stop()
        }
    }
}
