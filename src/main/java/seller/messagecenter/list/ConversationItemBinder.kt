/*
 * Fills one conversation row of the message list into a swipeable card. It picks a status chip
 * from return tags, response hours or overdue state, and sets up the flag swipe action from the
 * "Follow Up" incident tag. It then wires two callbacks. Tapping the card calls onOpenMessage with
 * the incident id, order number and tags, and logs a page-view event. Swiping calls onToggleRead
 * with the inverted flag state and the incident id. The class is used as a function value that
 * takes the holder, its binding and the model.
 */
package seller.messagecenter.list

import accessibility2.InboxListMessageClickTrack
import accessibility2.ReturnTag
import analytics.pageview.PageTracker
import app.binding.SwipeableListItemBinding
import app.context.ThemedIcons
import app.module3.ApiRegistry
import app.seller.util.TagStyle
import app.seller.util.StringUtils
import app.seller.util.TextVisibilityHelpers
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView
import com.miroro.glass.seller.messagecenter.R
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationInformation
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import flags.FeatureFlags
import seller.icons.SellerIcons
import ui.binding2.BindingViewHolder

internal class ConversationItemBinder(
    private val onOpenMessage: (MessageDetailsRequestAttributes) -> Unit,
    private val onToggleRead: (Boolean, String) -> Unit
) : (BindingViewHolder<ConversationInformation, SwipeableListItemBinding>, SwipeableListItemBinding, ConversationInformation) -> Unit {

    override fun invoke(
        holder: BindingViewHolder<ConversationInformation, SwipeableListItemBinding>,
        binding: SwipeableListItemBinding,
        model: ConversationInformation
    ) {
        val incidentData = model.conversationData
        // Null incident and order identifiers become empty strings, so both callbacks always
        // receive non-null text, which may be empty.
        val incidentId = incidentData.incidentId ?: ""
        val orderNumber = incidentData.purchaseOrderNo ?: ""
        val secondaryData = model.secondaryData
        val tags = secondaryData.tags

        // Compares every tag with every ReturnTag name and is true if any pair matches. For tags
        // ["a", the name of a ReturnTag] the result is true, and an empty tag list gives false.
        val isReturned = tags.map { tag -> ReturnTag.entries.map { it.tagName == tag } }.flatten().any { it }

        // determine chip text/icon
        val hoursToRespond = secondaryData.hoursToRespond
        // Chip priority: a return tag wins, then non-blank hours to respond with a clock icon,
        // then the overdue state. If none applies, an empty blue chip with no icon is used.
        val tag = if (isReturned) {
            SwipeableListItemCardView.SwipeableListItemTag(
                tagValue = StringsHelper.getString(R.string.chip_text_message_customer_returns),
                tagType = TagStyle.PRIMARY_RED
            )
        } else if (hoursToRespond.isNotBlank()) {
            SwipeableListItemCardView.SwipeableListItemTag(
                tagValue = hoursToRespond,
                tagType = TagStyle.TERTIARY_SPARK,
                tagIcon = ThemedIcons.iconClock
            )
        } else if (secondaryData.overdue) {
            SwipeableListItemCardView.SwipeableListItemTag(
                tagValue = StringsHelper.getString(R.string.message_card_tag_overdue),
                tagType = TagStyle.TERTIARY_RED
            )
        } else {
            SwipeableListItemCardView.SwipeableListItemTag(
                tagValue = "",
                tagType = TagStyle.TERTIARY_BLUE,
                tagIcon = null
            )
        }

        // Declared var because the swipe callback below captures and flips it. Repeated swipes on
        // the same bound card therefore alternate the value sent to onToggleRead until the row is
        // bound again.
        var isRead = incidentData.incidentTags.contains("Follow Up")
        val swipeFlagStringId: String?
        val swipeFlagCardConfig: SwipeableListItemCardView.SwipeableContentConfig
        // When flagged, the card shows the flag-status text and a Remove swipe action. Otherwise
        // it shows no status text and a Flag swipe action. Both use the same red background.
        if (isRead) {
            swipeFlagStringId = StringsHelper.getString(R.string.leftSwipeFlagText)
            swipeFlagCardConfig = SwipeableListItemCardView.SwipeableContentConfig(
                backgroundColor = R.drawable.ic_glass_sys_red_filled,
                icon = FeatureFlags.followUpIcon,
                text = StringsHelper.getString(R.string.remove)
            )
        } else {
            swipeFlagStringId = null
            swipeFlagCardConfig = SwipeableListItemCardView.SwipeableContentConfig(
                backgroundColor = R.drawable.ic_glass_sys_red_filled,
                icon = FeatureFlags.getDefaultIcon(),
                text = StringsHelper.getString(R.string.flag)
            )
        }

        // The subtitle falls back to the "other" string when contactReason is null or empty. The
        // unread state holds only when unreadCount is above zero. The primary icon is the small
        // tag only for the exact comm type "AGENT_TO_SELLER".
        binding.swipeableCard.setData(
            config = SwipeableListItemCardView.SwipeableListItemConfig(
            mainContentConfig = SwipeableListItemCardView.MainContentConfig(
                title = StringUtils.formatText(incidentData.customerName),
                createdAt = incidentData.createdAt.orEmpty(),
                body = incidentData.lastMessage,
                subtitle = incidentData.contactReason?.takeIf { it.isNotEmpty() }
                    ?: StringsHelper.getString(R.string.other),
                tag = tag,
                isUnread = secondaryData.unreadCount > 0,
                unreadCount = secondaryData.unreadCount,
                isPrimaryIconVisible = true,
                primaryIcon = if (incidentData.commType == "AGENT_TO_SELLER") SellerIcons.iconSmallTag
                else SellerIcons.iconTemplate,
                isSecondaryIconVisible = isRead,
                secondaryIconResId = FeatureFlags.getDefaultIcon(),
                secondaryIconTintColorResId = R.color.sys_card_background,
                flagStatus = swipeFlagStringId
            ),
            swipeableContentConfig = swipeFlagCardConfig
        ), mainContentClickCallback = {
            onOpenMessage(
                MessageDetailsRequestAttributes(
                    incidentId = incidentId,
                    purchaseOrderNo = orderNumber,
                    tags = tags
                )
            )
            with(incidentData) {
                // The flagged field reads isRead at click time, so it reflects any swipes since
                // binding. displayOrder is the holder's adapter position at that moment.
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                    binding.swipeableCard,
                    "message",
                    InboxListMessageClickTrack(
                        messageType = contactReason?.takeIf { it.isNotEmpty() }
                            ?: StringsHelper.getString(R.string.other),
                        flagged = isRead,
                        displayOrder = holder.bindingAdapterPosition,
                        from = customerName.toString()
                    )
                )
            }
        }, swipeableContentClickCallback = {
            onToggleRead(!isRead, incidentId)
            isRead = !isRead
        })
    }
}
