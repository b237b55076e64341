/*
 * A ConstraintLayout that inflates the disclaimer_banner layout into itself and keeps a view
 * binding to it. Calling setData fills the title with a fixed string resource. The view takes no
 * other input.
 */
package com.miroro.glass.tempo.shared.view.disclaimer.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.tempo.shared.R
import databinding.DisclaimerBannerBinding
import app.styledtext.StringsHelper

class DisclaimerBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: DisclaimerBannerBinding

    init {
        // Inflating with this view as the root attaches the layout, then binds the result once.
        binding = DisclaimerBannerBinding.bind(inflate(context, R.layout.disclaimer_banner, this))
    }

    fun setData() {
        // The title text is the same on every call, so calling this again has no further effect.
        binding.title.text = StringsHelper.getString(R.string.shared_via_tempo)
    }

}
