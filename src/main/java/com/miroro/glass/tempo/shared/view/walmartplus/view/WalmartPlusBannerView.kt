/*
 * Shows a card with a label and one button. setWalmartPlusBannerData copies the data's title into
 * the label and its button action message into the button text. A tap on the button calls whatever
 * lambda onClick holds at that moment.
 */
package com.miroro.glass.tempo.shared.view.walmartplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.CardButtonBinding
import model.WalmartPlusBannerData

class WalmartPlusBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @VisibleForTesting
    internal val binding: CardButtonBinding =
        CardButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Callback invoked on click.
     */
    var onClick: () -> Unit = NoOpClick

    init {
        // The listener reads onClick on every tap, so a lambda assigned to onClick later takes
        // effect without registering the listener again.
        binding.button.setOnClickListener { onClick() }
    }

    private object NoOpClick : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    fun setWalmartPlusBannerData(data: WalmartPlusBannerData) {
        binding.label.text = data.title
        with(binding.button) {
            // If data.button is null, the button text is set to null.
            text = data.button?.actionMessage
        }
    }
}
