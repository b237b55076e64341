package seller.inventory.adapter

import seller.item.inventory.InventoryUiState

internal class ValidateQtyLambda(
    private val viewModel: SellerItemEditInventoryViewModel
) : (String?, String?) -> Unit {

    /**
     * p1 is the stored quantity and p2 the typed one, going by the callers' order.
     */
    override fun invoke(p1: String?, p2: String?) {
        val isSaving = viewModel.isSaving
        val uiState = viewModel._uiState

        if (isSaving)
            uiState.postValue(InventoryUiState.Loading.instance)
        else {
            // Blank input keeps the loading state rather than going idle.
            if (p2.isNullOrBlank())
                uiState.postValue(InventoryUiState.Loading.instance)
            else {
                // Goes idle only when a stored value exists and the text differs from it; equal
                // text returns to the loading state.
                when (!p1.isNullOrBlank() && p2 != p1) {
                    true -> uiState.postValue(InventoryUiState.Idle.instance)
                    false -> if (p2 == p1) uiState.postValue(InventoryUiState.Loading.instance)
                }
            }
        }
    }
}
