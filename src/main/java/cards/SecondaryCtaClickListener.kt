package cards

import android.view.View
import components.Banner

/**
 * Click on the secondary CTA button of an adjustable banner card: hands the banner and [cta] to [listener], if one is
 * set; without one a click does nothing.
 */
class SecondaryCtaClickListener(
    private val listener: ((Banner, Banner.Cta) -> Unit)?,
    private val banner: Banner,
    private val cta: Banner.Cta,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.invoke(banner, cta)
    }
}
