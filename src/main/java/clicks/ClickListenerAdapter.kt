package clicks

import android.view.View

/**
 * A no-argument action as a view click listener: the clicked view is not passed on.
 */
class ClickListenerAdapter(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
