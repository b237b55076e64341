/*
 * Fills a recycled feed item holder from one SellerFeedItem. It sets the card's click handler, the
 * fulfillment type label, and the date, file name and items-received rows, then styles the status
 * tag. The status tag's text, tint, background, text style and accessibility description are
 * chosen by matching the feed status string, and counts from the item fill in the text. Each row
 * is rewritten on every bind, so text from the holder's previous item is replaced.
 */
package seller.feed.item

import android.text.format.DateUtils
import app.context.ThemedIcons
import app.listeners.setDebouncedClickListener
import app.seller.analytics.getFulfillmentTypeLabel
import app.seller.util.DateTimeUtils
import app.seller.util.TagStyle
import app.seller.util.TimeZoneId
import app.styledtext.StringsHelper
import app.ui.binding.FeedItemViewHolder
import ui.binding2.BindingViewHolder
import com.miroro.glass.seller.item.model.SellerFeedItem
import seller.feedlist.FeedSelectClickHandler

class SellerFeedItemBinder(private val onItemBound: FeedSelectClickHandler) :
    (BindingViewHolder<SellerFeedItem, FeedItemViewHolder>, FeedItemViewHolder, SellerFeedItem) -> Unit {

    override fun invoke(
        bindingViewHolder: BindingViewHolder<SellerFeedItem, FeedItemViewHolder>,
        holder: FeedItemViewHolder,
        data: SellerFeedItem
    ) {
        // A new debounced listener that captures this item replaces the one from the holder's
        // previous item, so a tap reports the item now shown.
        data.let { item ->
            holder.card.setDebouncedClickListener(listener = FeedItemClickListener(onItemBound, item))

            holder.feedTypeText.text = getFulfillmentTypeLabel(item.feedType)

            // "Feed Date" row
            val feedDate = item.feedDate
            // feedDate is converted to epoch millis. A timestamp from today shows only the time,
            // with a pattern that starts with a space; any other day shows month, day and year. A
            // null date shows the missing-value string.
            val feedDateTimestamp = if (feedDate != null) {
                val feedDateMillis = feedDate.toLong()
                val timeToday = DateUtils.isToday(feedDateMillis)
                val format = if (timeToday) " h:mm a" else "MMM d, yyyy"
                DateTimeUtils.formatTimestamp(feedDateMillis, format, true, TimeZoneId.DEFAULT)
            } else {
                StringsHelper.getString(R.string.sfl_missing_text)
            }
            holder.dateText.text = feedDateTimestamp

            // "File Name" row
            holder.fileNameText.text = item.fileName

            // "Items received" row
            holder.itemsReceivedText.text =
                StringsHelper.getFormatted(R.string.sfl_item_received, "itemsReceived" to item.itemsReceived)

            // "Status" column
            val statusTag = holder.statusTag
            val context = statusTag.context
            // This text is formatted up front but is only shown for a PROCESSED feed that has
            // failures.
            val itemsFailed = StringsHelper.getFormatted(R.string.sfl_items_plural_text, "itemsFailed" to item.itemsFailed)
            // Tints resolve against the tag's context and fall back to 0 when that context is
            // null. All three are computed even though each branch uses at most one.
            val failureTint = context?.let { ThemedIcons.redTint.resolveColor(it) } ?: 0
            val eventTint = context?.let { ThemedIcons.iconClock2.resolveColor(it) } ?: 0
            val successTint = context?.let { ThemedIcons.greenTint.resolveColor(it) } ?: 0
            // Matching is exact and case-sensitive, so a lowercase processed, or a null status,
            // goes to the else branch.
            when (val feedStatus = item.feedStatus) {
                "PROCESSED" -> {
                    // Any nonzero failure count, including a negative one, gets the red
                    // failed-count tag; only exactly 0 shows the green processed label. For
                    // example, itemsFailed 3 fills the plural text with 3.
                    if (item.itemsFailed != 0) {
                        val tagStyle = TagStyle.TERTIARY_RED
                        statusTag.setValues(failureTint, itemsFailed, tagStyle.backgroundRes, tagStyle.textStyle)
                        statusTag.contentDescription =
                            StringsHelper.getFormatted(R.string.sfl_status_tag_content_description, "status" to itemsFailed)
                    } else {
                        val processed = StringsHelper.getString(R.string.sfl_status_tag_processed)
                        val tagStyle = TagStyle.TERTIARY_GREEN
                        statusTag.setValues(successTint, processed, tagStyle.backgroundRes, tagStyle.textStyle)
                        statusTag.contentDescription =
                            StringsHelper.getFormatted(R.string.sfl_status_tag_content_description_success, "status" to processed)
                    }
                }
                "ERROR" -> {
                    val error = StringsHelper.getString(R.string.sfl_status_tag_error)
                    val tagStyle = TagStyle.TERTIARY_RED
                    statusTag.setValues(failureTint, error, tagStyle.backgroundRes, tagStyle.textStyle)
                    statusTag.contentDescription =
                        StringsHelper.getFormatted(R.string.sfl_status_tag_content_description, "status" to error)
                }
                "INPROGRESS" -> {
                    // An in-progress feed shows its processing count in a blue tag with the clock
                    // icon tint.
                    val inProgress = StringsHelper.getFormatted(R.string.sfl_status_tag_in_progress, "itemsProcessing" to item.itemsProcessing)
                    val tagStyle = TagStyle.TERTIARY_BLUE
                    statusTag.setValues(eventTint, inProgress, tagStyle.backgroundRes, tagStyle.textStyle)
                    statusTag.contentDescription =
                        StringsHelper.getFormatted(R.string.sfl_status_tag_content_description_in_progress, "status" to inProgress)
                }
                "RECEIVED" -> {
                    // A received feed uses the clock tint and the spark style, with the
                    // success-style content description.
                    val received = StringsHelper.getString(R.string.sfl_status_tag_received)
                    val tagStyle = TagStyle.TERTIARY_SPARK
                    statusTag.setValues(eventTint, received, tagStyle.backgroundRes, tagStyle.textStyle)
                    statusTag.contentDescription =
                        StringsHelper.getFormatted(
                            R.string.sfl_status_tag_content_description_success,
                            "status" to received
                        )
                }
                else -> {
                    // An unknown status is shown as it stands, so QUEUED appears as QUEUED; a null
                    // or empty status shows the missing-value string.
                    val defaultText = feedStatus.takeIf { !it.isNullOrEmpty() } ?: StringsHelper.getString(R.string.sfl_missing_text)
                    val tagStyle = TagStyle.TERTIARY_SPARK
                    // Unknown status: the tag keeps its default tint
                    statusTag.setValues(
                        text = defaultText,
                        backgroundRes = tagStyle.backgroundRes,
                        textStyle = tagStyle.textStyle
                    )
                    // The description is the bare text, without the format wrapper that the known
                    // statuses use.
                    statusTag.contentDescription = defaultText
                }
            }

        }
    }
}
