package ui.comparestate

/**
 * Creates the [CompareState2] for the given flags through the owner.
 */
class CompareStateFactory(private val owner: DefaultCompareViewController<CompareState2>) :
    (Boolean, Boolean) -> CompareState2 {

    /**
     * Both flags are passed on to the owner unchanged and in order.
     */
    override fun invoke(selected: Boolean, showView: Boolean): CompareState2 = owner.createState(
        selected,
        showView
    )
}
