package app.dorreria.ui

import android.view.View
import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity

/**
 * Click listener of the verification toolbar's back button: leaves the flow as a back press does
 * ([BackPressAction]).
 */
class DefaultStateFactory(private val activity: DorreRiaActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        BackPressAction(activity).invoke()
    }
}
