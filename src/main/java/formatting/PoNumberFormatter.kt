package formatting

/**
 * A purchase order number as it is shown in texts; a missing number shows as nothing.
 */
object PoNumberFormatter {
    fun format(poNumber: String?): String = poNumber?.trim().orEmpty()
}
