package widgets

import android.view.View
import com.miroro.glass.ui.product.tile.PromotionalSectionView

/** Tap on the promotional row's info icon: runs the view's onPromotionalInfoIconClick. */
class PromotionalInfoClickListener(private val view: PromotionalSectionView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.onPromotionalInfoIconClick()
    }
}
