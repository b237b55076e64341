package footer

/**
 * A small Footer view data
 *
 */
data class FooterViewData(
    val titleText: String
) {
    /**
     * Text colour, icon and subtitle keep these defaults unless set after construction.
     */
    var textColorRes: Int = R.color.sc_always_black
    var iconRes: Int = R.drawable.ic_sell_new
    var subtitle: String = ""
}
