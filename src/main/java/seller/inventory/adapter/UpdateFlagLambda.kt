/*
 * Callback that stores the given saving flag in the view model's isSaving.
 */
package seller.inventory.adapter

internal class UpdateFlagLambda(
    private val viewModel: SellerItemEditInventoryViewModel
) : (Boolean) -> Unit {

    override fun invoke(isSaving: Boolean) {
        viewModel.isSaving = isSaving
    }
}
