/*
 * Builds the banner layout binding when invoked, inflating it into the given banner view through
 * the two-argument inflate.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import living.design.databinding.LivingDesignBannerBinding

class BannerBindingFactory(private val context: Context, private val banner: Banner) : () -> LivingDesignBannerBinding {

    override fun invoke(): LivingDesignBannerBinding {
        val inflater = LayoutInflater.from(context)
        return LivingDesignBannerBinding.inflate(inflater, banner)
    }
}
