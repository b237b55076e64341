/*
 * Pairs an optional call to action with a text color that defaults to opaque black.
 */
package hero.pov

import android.graphics.Color
import androidx.annotation.ColorInt
import com.miroro.glass.tempo.shared.model.support.CallToAction

data class LanvoDorLinkInfo(
    val link: CallToAction? = null,
    @ColorInt val textColor: Int = Color.BLACK
)
