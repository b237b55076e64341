/*
 * Shows an animated vector spinner, chosen through a theme attribute, and keeps it running. The
 * drawable is built once during construction. init starts it and sets a polite accessibility live
 * region and a description. Attaching registers a SpinnerStarter callback and starts the animation
 * if the window has focus, regaining focus restarts it, and detaching runs and clears the one-shot
 * cancel callback and drops animation callbacks.
 */
package living.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.snackbar.SpinnerStarter
import app.state.pair.StyleableAttrs
import com.miroro.android.seller.R
import kotlin.jvm.JvmOverloads

class Spinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.spinnerDefStyle) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The int at index 7 of the styled attributes picks one of these two theme attributes, so only
     * 0 and 1 are in range.
     */
    val styleAttrIds = listOf(2130970603, R.attr.walmartProgressButtonAnimatedDrawable)

    // The binary name that the living-design library module gave this internal getter, which the
    // app.snackbar Java code calls.
    @VisibleForTesting
    @get:JvmName("getAvd\$living_design_3_5_release")
    internal val avd: AnimatedVectorDrawableCompat? = context.obtainStyledAttributes(attrs, StyleableAttrs.attrGroup14, defStyleAttr, 0).run {
        try {
            // Resolves the chosen theme attribute; the drawable falls back to spinner_create when
            // it does not resolve or reading it throws.
            val array = context.obtainStyledAttributes(intArrayOf(styleAttrIds[getInt(7, 0)]))

            var tintResourceID: Int? = null
            try {
                tintResourceID = array.getResourceId(0, R.drawable.spinner_create)
            } catch (ignored: Exception) {
            }
            array.recycle()

            AnimatedVectorDrawableCompat.create(context, tintResourceID ?: R.drawable.spinner_create)
        } finally {
            // The outer TypedArray is recycled in finally, so it is recycled even when creation
            // throws.
            recycle()
        }
    }

    @Deprecated("Introduced for use by SplashScreen. Has been removed and no longer valid.")
    var cancelOnAnimationEndCallback: (() -> Unit)? = null

    init {
        setImageDrawable(avd)
        // Started at construction so it animates before the view is attached.
        avd!!.start()
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        contentDescription = resources.getString(R.string.spinner_content_description)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on each attach and cleared on detach, so callbacks do not pile up across
        // reattaches.
        avd?.registerAnimationCallback(SpinnerStarter(this))
        if (hasWindowFocus()) {
            avd?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Invoked at most once, then cleared.
        cancelOnAnimationEndCallback?.invoke()
        cancelOnAnimationEndCallback = null
        avd?.clearAnimationCallbacks()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            avd?.start()
        }
    }
}
