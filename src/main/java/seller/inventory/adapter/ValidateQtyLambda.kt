package seller.inventory.adapter

import seller.item.inventory.InventoryUiState

internal class ValidateQtyLambda(
    private val viewModel: SellerItemEditInventoryViewModel
) : (String?, String?) -> Unit {

    /**
     * storedQuantity is the stored quantity and typedQuantity the typed one, going by the callers' order.
     */
    override fun invoke(storedQuantity: String?, typedQuantity: String?) {
        val isSaving = viewModel.isSaving
        val uiState = viewModel._uiState

        if (isSaving)
            uiState.postValue(InventoryUiState.Loading.instance)
        else {
            // Blank input keeps the loading state rather than going idle.
            if (typedQuantity.isNullOrBlank())
                uiState.postValue(InventoryUiState.Loading.instance)
            else {
                // Goes idle only when a stored value exists and the text differs from it; equal
                // text returns to the loading state.
                when (!storedQuantity.isNullOrBlank() && typedQuantity != storedQuantity) {
                    true -> uiState.postValue(InventoryUiState.Idle.instance)
                    false -> if (typedQuantity == storedQuantity) uiState.postValue(InventoryUiState.Loading.instance)
                }
            }
        }
    }
}
