/*
 * Applies the given color int as a color filter on the image button with a fixed numeric id; the
 * !! throws if that view is absent.
 */
package app.dorreria.ui

import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity

class ImageButtonTintBinder(private val receiver: AppCompatActivity) : (Int) -> Unit {
    override fun invoke(color: Int) {
        receiver.findViewById<ImageButton>(2131362234)!!.setColorFilter(color)
    }
}
