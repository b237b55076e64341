package seller.item.form

import app.styledtext.StringsHelper

/**
 * Builds the message that an add-offer form field shows under its input when the entered value is
 * not accepted, naming the field by its spec attribute name.
 */
object FormBodyFormatter {
    fun format(fieldName: String): String =
        StringsHelper.getFormatted(R.string.seller_item_add_offer_spec_form_field_error, "fieldName" to fieldName)
}
