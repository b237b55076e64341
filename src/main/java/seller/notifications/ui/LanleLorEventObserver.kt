/*
 * Observer for settings events that ignores null.
 */
package seller.notifications.ui

import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.ui.settings.view.LanleLorChangeSettingsFragment

class LanleLorEventObserver(val fragment: LanleLorChangeSettingsFragment) : (LanleLorEvent?) -> Unit {

    override fun invoke(event: LanleLorEvent?) {
        // A non-null event is rendered into the fragment, and the event's title becomes the bottom
        // sheet toolbar title.
        if (event != null) {
            fragment.renderSettings(event)
            BottomSheetUtils.setToolbarTitle(fragment, event.title)
        }
    }
}
