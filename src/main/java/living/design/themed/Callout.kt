package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.auth.otp2.CalloutClickListener
import living.design.databinding.LivingDesignCalloutBinding

/**
 * Callout bubble inflated from the callout layout; its close button runs [onClose] and then closes
 * it.
 */
open class Callout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: LivingDesignCalloutBinding by lazy(CalloutBindingFactory(context, this))

    @JvmField
    var onClose: () -> Unit = {}

    var text: CharSequence?
        get() = binding.message.text
        set(value) {
            binding.message.text = value
        }

    init {
        binding.closeButton.setOnClickListener(CalloutClickListener(this, 1))
    }

    /** Lays the callout out again, for example after its anchor moved. */
    open fun refresh() {
        requestLayout()
    }

    /** Hides the callout. */
    fun close() {
        visibility = GONE
    }
}
