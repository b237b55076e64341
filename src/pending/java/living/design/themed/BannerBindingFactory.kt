package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import rs.GenerateOtpCollector

/**
 * Uses the two-argument inflate, passing the banner as the parent view.
 */
class BannerBindingFactory(private val context: Context, private val banner: Banner) : () -> GenerateOtpCollector {

    override fun invoke(): GenerateOtpCollector {
        val inflater = LayoutInflater.from(context)
        val binding = GenerateOtpCollector.inflate(inflater, banner)
        return binding
    }
}
