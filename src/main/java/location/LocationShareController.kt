package location

/**
 * Host of the share-location bottom sheet (GetInStorePriceShareLocationBottomSheetDialogFragment),
 * found as the sheet's parent fragment.
 */
interface LocationShareController {
    /**
     * The sheet's share button hands over to the host: the host closes the sheet and goes on to
     * share the location.
     */
    fun dismiss()

    /** Called once each time the sheet is closed, whichever way. */
    fun onDismissed()
}
