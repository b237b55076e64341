/*
 * An image view that plays a looping spinner drawable, tinted with the palette's spinner color,
 * and also holds a collapse animation. The end of the collapse animation runs the onComplete
 * callback passed to the constructor, while each end of the looping animation posts a
 * KeyholeSpinnerCompleteRunnable to the main thread.
 */
package com.miroro.glass.ui.shared.keyhole

import android.graphics.drawable.Drawable

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import com.miroro.glass.ui.shared.R
import app.util.lambdas.KeyholeSpinnerCompleteRunnable
import design.foundation.colors.ColorPalette
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

public class KeyholeCollapsingSpinnerView @JvmOverloads constructor(
    context: Context,
    val onComplete: () -> Unit = {}
) : AppCompatImageView(context) {

    // Nullable because create can return null; its end callback is how onComplete gets invoked.
    @VisibleForTesting
    internal val collapseDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.wm_sparkle_spinner_collapse_anim)
        ?.apply {
            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    onComplete.invoke()
                }
            })
        }

    // Asserted non-null, so a missing resource makes construction throw.
    @VisibleForTesting
    internal val infiniteDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.wm_sparkle_spinner_infinite_anim)!!
        .apply {
            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    mainHandler.post(KeyholeSpinnerCompleteRunnable(this@KeyholeCollapsingSpinnerView))
                }
            })
        }

    // Declared after infiniteDrawable, yet still ready when used, because its callback only runs
    // at animation end, after construction.
    private val mainHandler = Handler(Looper.getMainLooper())

    @VisibleForTesting
    internal var shouldComplete = false

    init {
        // The looping animation is shown first.
        setImageDrawable(infiniteDrawable)
        setImageTintList(ColorStateList.valueOf(ColorPalette.spinnerColor.resolveColor(context)))
    }
}
