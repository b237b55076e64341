/*
 * A Card subclass that, when constructed, inflates an image-and-label layout into itself through
 * view binding and keeps that binding for its setData method and for tests.
 */
package com.miroro.glass.tempo.shared.component.signinnudge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import app.view.binding.ImageLabelBinding
import com.miroro.android.seller.R
import living.design.widget.Card
import app.misc2.CompositeHandler

/**
 * JvmOverloads lets XML inflation use the two-argument form, which takes its styling from the
 * signInNudgeViewDefStyle theme attribute.
 */
class SignInNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.signInNudgeViewDefStyle,
) :
    Card(context, attrs, defStyleAttr) {
    @VisibleForTesting
    internal val binding =
        ImageLabelBinding.inflate(LayoutInflater.from(context), this)

    fun setData(
        data: CompositeHandler,
        onClickListener: (CompositeHandler) -> Unit,
    ) {
        binding.label.apply {
            // Always throws; no data can be bound here.
            throw NullPointerException()
        }
    }
}
