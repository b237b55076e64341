package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.otp2.BannerClickListener
import living.design.databinding.LivingDesignBannerBinding

/**
 * Full-width message strip with a text and a close icon, inflated from the banner layout.
 */
open class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INIT_MARKER,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: LivingDesignBannerBinding by lazy(BannerBindingFactory(context, this))

    var text: CharSequence?
        get() = binding.text.text
        set(value) {
            binding.text.text = value
        }

    init {
        binding
    }

    /** Runs [listener] with the close icon when the user taps it. */
    fun setOnCloseClickListener(listener: (View) -> Unit) {
        binding.closeIcon.setOnClickListener(BannerClickListener(listener, 1))
    }

    companion object {
        /** Default style attribute of a banner: none, its look comes from the inflated layout. */
        const val INIT_MARKER: Int = 0
    }
}
