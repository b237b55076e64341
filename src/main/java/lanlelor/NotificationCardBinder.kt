package lanlelor

import analytics.pageview.PageTracker
import app.context.ThemedIcons
import app.module3.ApiRegistry
import app.notifications2.SellerNotificationIcons
import app.notifications4.NotificationListTracker
import app.seller.util.DateTimeUtils
import app.styledtext.StringsHelper.getString
import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView
import com.miroro.glass.seller.notifications.service.SellerNotification
import seller.notifications.settings.QuickLinkType
import seller.ui.binding.SwipeableBinding
import ui.binding2.BindingViewHolder

internal class NotificationCardBinder(
  private val statusClickCallback: (Int, String) -> Unit,
  private val linkClickCallback: (linkString: String) -> Unit
) : (BindingViewHolder<SellerNotification, SwipeableBinding>, SwipeableBinding, SellerNotification) -> Unit {
  override fun invoke(holder: BindingViewHolder<SellerNotification, SwipeableBinding>, binding: SwipeableBinding, data: SellerNotification) {

    // The category title falls back in order: mapped type, then eventTypeFormatted, then the
    // default string.
    val categoryName = when (data.eventType?.let { QuickLinkType.fromType(it) }) {
      QuickLinkType.RATINGS -> getString(R.string.seller_notification_category_ratings)
      QuickLinkType.REVIEWS -> getString(R.string.seller_notification_category_reviews)
      QuickLinkType.QNA -> getString(R.string.seller_notification_category_qna)
      QuickLinkType.PROMOTIONS -> getString(R.string.seller_notification_category_promotions)
      // A null eventType skips the mapped name so eventTypeFormatted can be tried.
      null -> null
      else -> getString(R.string.seller_notification_category_ratings)
    } ?: data.eventTypeFormatted ?: getString(R.string.seller_notification_category_default)

    val swipeableCard = binding.swipeableCard

    val body = data.payload?.message?.trim()

    val isNotificationPriorityIconVisible = data.priority != null
    // Priority 1 shows the permission icon, 2 the low icon, and any other non-null value the high
    // icon.
    val primaryIcon= when (data.priority) {
      null -> null
      1 -> SellerNotificationIcons.permissionIcon
      2 -> SellerNotificationIcons.priorityLowIcon
      else -> SellerNotificationIcons.priorityHighIcon
    }
    val elapsedSince = data.eventTime?.let { DateTimeUtils.elapsedSince(it.toLong()) }
    // Shows only the largest non-zero unit, e.g. 1 day 5 hours gives "1d"; under a minute gives an
    // empty string.
    val elapsedTime = if (elapsedSince != null) {
      when {
        elapsedSince.days > 0 -> "${elapsedSince.days}d"
        elapsedSince.hours > 0 -> "${elapsedSince.hours}h"
        elapsedSince.minutes > 0 -> "${elapsedSince.minutes.toInt()}m"
        else -> ""
      }
    } else ""
    // The unread look ignores case, but the swipe hint and click handlers compare to "UNREAD"
    // exactly, so "unread" shows as unread yet offers mark-unread.
    val isNotificationUnread = data.status.equals("UNREAD", ignoreCase = true)

    // Content descriptions follow the same priority mapping as primaryIcon.
    val primaryIconContentDescription = when (data.priority) {
      null -> null
      1 -> getString(R.string.seller_notification_priority_permission_description)
      2 -> getString(R.string.seller_notification_priority_low_description)
      else -> getString(R.string.seller_notification_priority_high_description)
    }

    val mainContentConfig = SwipeableListItemCardView.MainContentConfig(
      title = categoryName,
      body = body,
      createdAt = elapsedTime,
      isUnread = isNotificationUnread,
      isPrimaryIconVisible = isNotificationPriorityIconVisible,
      primaryIcon = primaryIcon,
      primaryIconContentDescription = primaryIconContentDescription
    )

    val swipeContentConfig = SwipeableListItemCardView.SwipeableContentConfig(
      backgroundColor = R.color.seller_header_orange_500,
      icon = ThemedIcons.notificationIcon,
      text = getString(when (data.status) {
        "UNREAD" -> R.string.seller_notification_swipe_mark_read_hint
        else -> R.string.seller_notification_swipe_mark_unread_hint
      })
    )

    val swipeableListItemConfig = SwipeableListItemCardView.SwipeableListItemConfig(
      mainContentConfig = mainContentConfig,
      swipeableContentConfig = swipeContentConfig
    )

    swipeableCard.setData(
      swipeableListItemConfig,
      {
        // The view event is tracked before navigation and status updates on every tap.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
          swipeableCard,
          "notification",
          NotificationListTracker(data.payload?.message.orEmpty(), categoryName)
        )
        data.eventType?.let { linkClickCallback.invoke(it) }
        // A tap marks only unread items read and never turns a read item back to unread.
        if (data.status == "UNREAD") {
          statusClickCallback.invoke(holder.position, "READ")
        }
      },
      {
        // Swipe toggles: only exactly "READ" becomes unread; every other status, including null,
        // becomes read.
        when (data.status) {
          "READ" -> statusClickCallback.invoke(holder.position, "UNREAD")
          else -> statusClickCallback.invoke(holder.position, "READ")
        }
      }
    )
  }
}
