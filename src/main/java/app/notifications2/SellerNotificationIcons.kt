package app.notifications2

import app.context.DrawableSource
import com.miroro.android.seller.R
import design.foundation.utils.drawable.ThemedDrawableImpl

/**
 * Priority icons of the notification cards; the theme may replace each, else its default drawable
 * is used.
 */
object SellerNotificationIcons {
    /** Priority 1: a notification that asks for a permission. */
    val permissionIcon: DrawableSource =
        ThemedDrawableImpl(R.attr.iconNotificationPermission, R.drawable.permission_notifications_icon)

    /** Priority 2. */
    val priorityLowIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconPriorityLow, R.drawable.seller_icon_priority_low)

    /** Any other priority. */
    val priorityHighIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconPriorityHigh, R.drawable.seller_icon_priority_high)
}
