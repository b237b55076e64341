package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.miroro.android.seller.R
import ui.listeners.SpinnerPostStarter

/**
 * Looping loading indicator. The animated drawable restarts after each run, but only while the
 * window has focus, so a spinner in the background stops animating.
 */
open class Spinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @get:JvmName("getAvd\$living_design_3_5_release")
    internal val avd: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, SPINNER_DRAWABLE)

    init {
        setImageDrawable(avd)
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        contentDescription = resources.getString(LOADING_DESCRIPTION)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        avd?.registerAnimationCallback(SpinnerPostStarter(this))
        if (hasWindowFocus()) {
            avd?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avd?.clearAnimationCallbacks()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            avd?.start()
        }
    }

    private companion object {
        // The same spinner drawable and loading description as living.design.widget.Spinner.
        const val SPINNER_DRAWABLE = R.drawable.spinner_create
        const val LOADING_DESCRIPTION = R.string.spinner_content_description
    }
}
