package locationprompt

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The "not now" button of a location prompt sheet: closes the sheet without sharing the location.
 * The sheet's own dismissal callbacks tell its host.
 */
class NotNowClickListener(private val sheet: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.dismiss()
    }
}
