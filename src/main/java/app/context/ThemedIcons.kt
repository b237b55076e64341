package app.context

import com.miroro.android.seller.R
import design.foundation.utils.color.ThemedColor
import design.foundation.utils.color.ThemedColorImpl
import design.foundation.utils.drawable.ThemedDrawableImpl

/**
 * Icons and backgrounds that the theme may replace; each falls back to its default drawable.
 */
object ThemedIcons {
    val checkCircleIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconCheckCircle, R.drawable._glass_icon_check_checkicon_24)

    val infoCircleIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconInfoCircle, R.drawable.ic_sc_v_info)

    val printerIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconPrinter, R.drawable.seller_icon_printer)

    val payments: DrawableSource = ThemedDrawableImpl(R.attr.iconPayments, R.drawable.seller_icon_payments)

    /** Save and delete actions of the inventory edit menu. */
    val saveIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconSave, R.drawable.seller_icon_save)

    val deleteIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconTrash, R.drawable.seller_icon_trash)

    /** Edit action of the inventory details menu and the seller home action of the toolbar. */
    val editIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconEdit, R.drawable.seller_icon_edit)

    val sellerHomeIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconSellerHome, R.drawable.seller_icon_home)

    /** Icon of the upload-item tab. */
    val primaryTabIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconUploadItem, R.drawable.seller_icon_upload_item)

    val shipmentIcon: DrawableSource = ThemedDrawableImpl(R.attr.iconShipment, R.drawable.seller_icon_shipment)

    /** Clock shown on the SLA status tag of a message that needs a response. */
    val iconClock: DrawableSource = ThemedDrawableImpl(R.attr.iconClock, R.drawable.seller_icon_clock)

    /**
     * Icon tints of the feed list's status tags: red for failures, green for processed feeds, and the
     * plain icon colour for the clock of feeds still in progress or just received.
     */
    val redTint: ThemedColor = ThemedColorImpl(0, R.color.red)

    val greenTint: ThemedColor = ThemedColorImpl(0, R.color.seller_feed_status_green)

    val iconClock2: ThemedColor = ThemedColorImpl(0, R.color.colorTextPrimary)

    /** Close and expand/collapse icons that tempo modules pick by name. */
    val caretDown: DrawableSource = ThemedDrawableImpl(R.attr.iconCaretDown, R.drawable.tempo_icon_caret_down)

    val caretUp: DrawableSource = ThemedDrawableImpl(R.attr.iconCaretUp, R.drawable.tempo_icon_caret_up)

    val chevronDown: DrawableSource = ThemedDrawableImpl(R.attr.iconChevronDown, R.drawable.tempo_icon_chevron_down)

    val chevronLeft: DrawableSource = ThemedDrawableImpl(R.attr.iconChevronLeft, R.drawable.tempo_icon_chevron_left)

    val chevronRight: DrawableSource = ThemedDrawableImpl(R.attr.iconChevronRight, R.drawable.ic_chevron_right_black)

    val chevronUp: DrawableSource = ThemedDrawableImpl(R.attr.iconChevronUp, R.drawable.tempo_icon_chevron_up)

    val close: DrawableSource = ThemedDrawableImpl(R.attr.iconClose, R.drawable.ic_close_x)

    /** Bell of the notification cards' swipe action. */
    val notificationIcon: DrawableSource =
        ThemedDrawableImpl(R.attr.iconNotification, R.drawable.glass_notifications_ic_stat_notifications)

    val toolbarBackground: DrawableSource =
        ThemedDrawableImpl(R.attr.sellerToolbarBackground, R.drawable.seller_toolbar_background)

    /**
     * Menu id of the learn-more action (ToggleAction, drawn with [infoCircleIcon]); the list screens
     * track its click as "mpLearn".
     */
    val mpLearnId: Int = R.id.menu_action_toggle

    /** Menu id of the list screens' scan action. */
    val scanId: Int = R.id.menu_action_scan

    /** Touches the object so that its icons are created before a menu draws them. */
    fun load(): ThemedIcons = this
}
