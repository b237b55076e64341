/*
 * Flags for which buttons and action views the order details screen shows, plus the label of the
 * accept button.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.model

import app.styledtext.StringsHelper
import android.os.Parcelable
import com.miroro.glass.seller.orders.R
import kotlinx.parcelize.Parcelize

/**
 * All flags default to false. The label defaults to the accept-order string, resolved when the
 * object is constructed.
 */
@Parcelize
data class ButtonConfig(
    val showAcknowledgementButton: Boolean = false,
    val acknowledgementButtonText: String = StringsHelper.getString(R.string.om_order_details_accept_order_button_text),
    val showOrderActionView: Boolean = false,
    val showPrintLabelButton: Boolean = false,
    val showSecondaryButton: Boolean = false,
    var emailCustomer: Boolean = false
) : Parcelable
