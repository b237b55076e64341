/*
 * Describes a message event with optional texts, button labels, a drawable, a rating, a dismiss
 * callback and a type, defaulting to the global error state. Equality and hashing both go through
 * toString, which leaves out action, description and onDismiss. Two events that differ only in
 * those fields therefore compare equal.
 */
package app.state5

import app.context.DrawableSource

class SellerMessageEvent(
    val errorState: ErrorState = ErrorState.GlobalErrorState,
    val title: String? = null,
    val action: DrawableSource? = null,
    val rating: Int? = null,
    val description: String? = null,
    val message: String? = null,
    val positiveOptionLabel: String? = null,
    val negativeOptionLabel: String? = null,
    val isCancelable: Boolean = true,
    val onDismiss: (() -> Unit)? = null,
    val messageType: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        return other.toString() == this.toString()
    }

    /**
     * Hashes the same string that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        return "SellerMessageEvent \n" +
                "id:$errorState \n" +
                "title:$title \n" +
                "rating:$rating \n" +
                "message:$message \n" +
                "positiveOptionLabel:$positiveOptionLabel \n" +
                "negativeOptionLabel:$negativeOptionLabel \n" +
                "isCancelable:$isCancelable \n" +
                "messageType:$messageType"
    }
}
