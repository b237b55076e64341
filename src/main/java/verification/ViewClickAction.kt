package verification

import android.view.View
import app.dorreria.ui.CloseAction
import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity

/**
 * Click listener of the verification toolbar's close button: leaves the flow as the close hook
 * does ([CloseAction]).
 */
class ViewClickAction(private val activity: DorreRiaActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        CloseAction(activity).invoke()
    }
}
