package notifications

import analytics.pageview.EventParamsBuilder
import android.app.PendingIntent
import android.os.Bundle
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import app.fulfillment.badge.ItemModel
import app.analytics7.ItemTracker

/**
 * [mode] picks what [target] is: 0 a dismiss [PendingIntent] written to a [Bundle],
 * 1 an [EnterOtpCodeFragment] whose analytics params are added, otherwise an [ItemModel]
 * added as item details.
 */
class NotificationExtrasSetter(private val target: Any?,
                               private val mode: Int

): (Any?) -> Unit {

    /**
     * With no arguments the mode is 0 and the target null, so invoking it writes a null
     * dismissPendingIntent into the Bundle.
     */
    constructor() : this(null, 0)

    override fun invoke(arg: Any?) {
        when (mode) {
            // Each branch casts arg and target unchecked, so a mismatched pair for the mode throws
            // ClassCastException.
            0 -> (arg as Bundle).putParcelable("dismissPendingIntent", target as PendingIntent?)
            // Mode 1 needs a non-null fragment target; a null target fails the cast.
            1 -> (arg as EventParamsBuilder).addPairs(*(target as EnterOtpCodeFragment).analyticsParams)
            else -> (arg as EventParamsBuilder).addPair(EventParamsBuilder.buildMap(ItemTracker(target as ItemModel, null)), "itemDetails")
        }
    }
}
