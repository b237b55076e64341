/*
 * Carries an incident id and the message ids to mark as read. Both default to null, equality
 * compares the two fields by value, and a null field hashes as 0.
 */
package seller.messagecenter.request

class SellerMarkMessageReadRequest constructor(val incidentId: String? = null, val messageIds: List<String>? = null, ){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerMarkMessageReadRequest) return false

        if (incidentId != other.incidentId) return false
        if (messageIds != other.messageIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = incidentId?.hashCode() ?: 0
        result = 31 * result + (messageIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SellerMarkMessageReadRequest(incidentId=$incidentId, messageId=$messageIds)"
    }
}
