package ui.comparestate

/**
 * Creates the [CompareStateModel] for the given selected and visibility flags through the owner.
 */
class CompareStateFactory(private val owner: CompareStateOwner<CompareStateModel>) :
    (Boolean, Boolean) -> CompareStateModel {

    /**
     * Both flags are passed on to the owner unchanged and in order.
     */
    override fun invoke(selected: Boolean, showView: Boolean): CompareStateModel = owner.createState(
        selected,
        showView
    )
}
