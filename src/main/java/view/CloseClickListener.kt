package view

import android.view.View
import living.design.themed.bottomsheet.BaseSheetToolbar

/**
 * The close button's one listener: it hands each click to the toolbar's current close listener,
 * so replacing or clearing that listener later takes effect without rebinding.
 */
class CloseClickListener(private val toolbar: BaseSheetToolbar) : View.OnClickListener {
    override fun onClick(v: View) {
        toolbar.closeClickListener?.onClick(v)
    }
}
