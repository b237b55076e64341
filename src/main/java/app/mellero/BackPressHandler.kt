package app.mellero

import android.view.View
import app.auth3.ActionType
import app.auth3.Outcome
import com.miroro.glass.auth.ui.mellero.MelleRoFragment

internal class BackPressHandler(private val fragment: MelleRoFragment) : (View) -> Unit {
    override fun invoke(view: View) = onUpClick()

    /** The toolbar's up button, handled as a back press of the step-up screen. */
    fun onUpClick() {
        // When the fragment cannot go back, the press is ignored and no action is sent.
        if (fragment.canGoBack()) {
            fragment.sendAction(
                Outcome.Cancelled(ActionType.BACK_PRESS)
            )
        }
    }
}
