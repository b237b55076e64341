package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import databinding.BannerBinding

/**
 * Uses the two-argument inflate, passing the banner as the parent view.
 */
class BannerBindingFactory(private val context: Context, private val banner: Banner) : () -> BannerBinding {

    override fun invoke(): BannerBinding {
        val inflater = LayoutInflater.from(context)
        val binding = BannerBinding.inflate(inflater, banner)
        return binding
    }
}
