package app.dorreria.ui

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.miroro.android.seller.R
import toolbar.ToolbarLogo

/**
 * Receives a logo but leaves the image view unchanged.
 */
class ImageBinder(private val receiver: AppCompatActivity) : (ToolbarLogo) -> Unit {
    override fun invoke(logo: ToolbarLogo) {
        // Only looks up the image view; the logo is not applied to it.
        val view = receiver.findViewById<ImageView>(R.id.verification_toolbar_logo)
    }
}
