/*
 * Backs an add-offer form: it holds the product and its ordered list of form inputs, checks those
 * inputs, and submits the offer through SellerItemApi. Results reach the screen through
 * stateLiveData and the loading flags. Every access check asks the SellerAccessMessageHandler from
 * ApiRegistry about the CATALOG section and returns false when no handler is registered. refresh
 * chooses between the no-access state, a network load of specs, or re-posting the held form. A
 * positive dialog answer runs validateInputs, which either re-posts the flagged form or launches
 * submitOffer; a negative answer posts DiscardChange.
 */
package app.addoffer

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import monitoring.UserActivityMonitor
import app.model.NavigationSection
import app.module3.ApiRegistry
import selleritem.SellerItemSubmitOfferRequestPayload
import app.result.ApiResult
import app.seller.item2.SellerItemConfigProvider
import app.seller.state2.SellerBaseViewModel
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferFormInputs
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferProduct
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithSelectItem
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerItemSubmitOfferResponse
import item.config.ItemConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import navigation2.SellerItemApi
import seller.access.SellerAccessMessageHandler
import seller.events.SellerEvent
import seller.inventory.actions.ToggleAction

class AddOfferViewModel :
    SellerBaseViewModel("AddOfferViewModel", dispatcher = Dispatchers.IO) {

    /**
     * Inputs in display order. validateInputs swaps entries at the same index for error-flagged
     * copies, and each posted state wraps a new list holding these same entries.
     */
    var formInputs: MutableList<FormInputType> = mutableListOf()
    /**
     * Must be set before loadOfferFormSpecs, delayThenPostState, submitOffer or onDropDownSelected
     * read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var addOfferProduct: SellerAddOfferProduct
    internal val stateLiveData = MutableLiveData<SellerEvent>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view of stateLiveData for observers; writes go through stateLiveData, from
     * background coroutines by postValue and from dialog and drop-down callbacks by setValue.
     */
    val publicStateLiveData: LiveData<SellerEvent> = stateLiveData
    val loadingEvent = EventLiveDataFactory.createEventLiveData(loadingLiveData)
    /**
     * Guards validateInputs against re-entry. It is set before the checks and cleared once the
     * re-post or submit has been launched, not when that work finishes.
     */
    val isValidating = AtomicBoolean(false)

    override fun getFeedbackItems(): List<ItemConfig> {
        val feedbackItems = mutableListOf<ItemConfig>()
        // The learn-more toggle (its action opens the add-item learn link) is only offered when
        // catalog access is granted and the item learn link is enabled in config.
        if (isCancelable() && SellerItemConfigProvider.provide().getSellerItemLearnEnabled()) {
            feedbackItems.add(ToggleAction(true))
        }
        return feedbackItems.toList()
    }

    /**
     * True only when a handler is registered and reports CATALOG as restricted; refresh shows the
     * no-access state whenever this is false.
     */
    override fun isErrorShown(): Boolean {
        val sellerAccessMessageHandler =
            ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return sellerAccessMessageHandler?.isResourceRestricted(NavigationSection.CATALOG) ?: false
    }

    override fun isLoading(): Boolean {
        val sellerAccessMessageHandler =
            ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        // Yields false when no handler is registered, just as when access is denied.
        return sellerAccessMessageHandler?.canAccessResource(NavigationSection.CATALOG) ?: false
    }

    override fun isCancelable(): Boolean {
        val sellerAccessMessageHandler =
            ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        // Also gates the learn-more toggle in getFeedbackItems.
        return sellerAccessMessageHandler?.hasResourceAccess(NavigationSection.CATALOG) ?: false
    }

    override fun onMenuAction(menuAction: Int): Boolean {
        // Every menu action counts as user activity, whatever its id.
        UserActivityMonitor.instance.onUserInteraction()
        // Only this one action id opens the add-item learn link as a deep link; the method returns
        // false for every id.
        if (menuAction == 2131364447) {
            handleDeepLink(
                true,
                Uri.parse(SellerItemConfigProvider.provide().getSellerLearnAboutAddItem()),
            )
        }
        return false
    }

    override fun onDialogNegative(requestCode: Int?) {
        // requestCode is ignored, so any dialog's negative answer discards the changes.
        stateLiveData.setValue(SellerEvent.DiscardChange.INSTANCE)
    }

    override fun onDialogPositive(requestCode: Int?) {
        // requestCode is ignored; a positive answer always starts validation, which may go on to
        // submit.
        validateInputs()
    }

    /**
     * Loads the form specs for [addOfferProduct] (set before this is called), showing the loading
     * state until they arrive or fail; from any thread (the base's failure handling refreshes off the
     * main thread).
     */
    fun loadOfferFormSpecs() {
        // postValue lets this run off the main thread; the loading state is set before the load is
        // launched.
        loadingLiveData.postValue(true)
        scope.launch { loadOfferSpecs() }
    }

    /**
     * The form's load, as the seller's right to create offers allows: the specs of [addOfferProduct]
     * from the network, or the form that is already held; without the right, the no-access state.
     */
    override fun refresh(runNetworkCall: Boolean) {
        // Access is checked first, so neither the network load nor the re-post runs when
        // isErrorShown is false.
        if (!isErrorShown()) {
            showNoAccess(true)
        } else if (runNetworkCall) {
            loadOfferFormSpecs()
        } else {
            delayThenPostState()
        }
    }

    /**
     * Re-emits the held form after 500 ms on the dispatcher as OffersRefreshed([addOfferProduct,
     * inputs]) and clears loading. It needs addOfferProduct set.
     */
    fun delayThenPostState() {
        scope.launch(dispatcher) {
            delay(500)
            val result = arrayListOf<Any>()
            result.add(addOfferProduct)
            result.add(SellerAddOfferFormInputs(mutableListOf<FormInputType>().apply {
                addAll(formInputs)
            }))
            stateLiveData.postValue(SellerEvent.OffersRefreshed(result))
            onLoading(false)
        }
    }

    /**
     * Flags each input with its own error state. A single bad input re-posts the whole form; if
     * every input passes, submitOffer is launched.
     */
    fun validateInputs() {
        if (!isValidating.get()) {
            onLoading(true)
            isValidating.set(true)
            var isInvalid = false
            // Loops over a snapshot because formInputs is changed in the loop; each remove and
            // insert at the same index keeps its size and order, so the indices still line up.
            mutableListOf<FormInputType>().apply { addAll(formInputs) }.forEachIndexed { index, it ->
                when (it) {
                    is FormInputType.AlphaNumericInput -> {
                        // Alphanumeric text fails only when empty; whitespace counts as input.
                        val isError = it.item.userInput.isEmpty()
                        isInvalid = isInvalid || isError
                        formInputs.removeAt(index)
                        formInputs.add(
                            index,
                            FormInputType.AlphaNumericInput(
                                it.item.copy(isError = isError),
                            ),
                        )
                    }

                    is FormInputType.DecimalInput -> {
                        val isError = !((it.item.userInput.toIntOrNull() != null ||
                                it.item.userInput.toDoubleOrNull() != null) &&
                                it.item.userInput.toDouble() > 0)
                        isInvalid = isInvalid || isError
                        formInputs.removeAt(index)
                        formInputs.add(
                            index,
                            FormInputType.DecimalInput(
                                it.item.copy(isError = isError),
                            ),
                        )
                    }

                    is FormInputType.PriceInput -> {
                        // Same numeric rule as DecimalInput: "19.99" passes, "0" fails.
                        val isError = !((it.item.userInput.toIntOrNull() != null ||
                                it.item.userInput.toDoubleOrNull() != null) &&
                                it.item.userInput.toDouble() > 0)
                        isInvalid = isInvalid || isError
                        formInputs.removeAt(index)
                        formInputs.add(
                            index,
                            FormInputType.PriceInput(
                                it.item.copy(isError = isError),
                            ),
                        )
                    }

                    is FormInputType.SelectInput -> {
                        // Fails when empty or when the text is still the gms_select placeholder.
                        // The item is rebuilt through its constructor with isError as the last
                        // argument.
                        val isError = it.item.userInput.isEmpty() ||
                                it.item.userInput == StringsHelper.getString(R.string.gms_select)
                        isInvalid = isInvalid || isError
                        formInputs.removeAt(index)
                        formInputs.add(
                            index,
                            FormInputType.SelectInput(
                                SellerFormTitleWithSelectItem(
                                    it.item.title,
                                    it.item.selectOptions,
                                    it.item.ctaSelectAction,
                                    it.item.userInput,
                                    it.item.errorMessage,
                                    isError,
                                ),
                            ),
                        )
                    }

                    is FormInputType.StaticTextInput -> {}
                }
            }
            // isInvalid has collected every input's error, so one failure stops the submit.
            if (isInvalid) {
                delayThenPostState()
            } else {
                scope.launch(dispatcher) {
                    submitOffer()
                }
            }
            isValidating.set(false)
        }
    }

    /**
     * Copies the inputs into the payload. A bad quantity or price found here sets isError on the
     * item in place, re-posts the form and returns before any network call.
     */
    private suspend fun submitOffer() {
        val payload = SellerItemSubmitOfferRequestPayload()
        formInputs.forEach {
            when (it) {
                is FormInputType.AlphaNumericInput ->
                    payload.sku = it.item.userInput
                is FormInputType.DecimalInput -> {
                    if ((it.item.userInput.toIntOrNull() != null ||
                                it.item.userInput.toDoubleOrNull() != null) &&
                        it.item.userInput.toDouble() > 0
                    ) {
                        // The quantity is parsed but not put into the payload.
                        it.item.userInput.toDouble()
                    } else {
                        it.item.isError = true
                        delayThenPostState()
                        return
                    }
                }
                is FormInputType.PriceInput -> {
                    if ((it.item.userInput.toIntOrNull() != null ||
                                it.item.userInput.toDoubleOrNull() != null) &&
                        it.item.userInput.toDouble() > 0
                    ) {
                        payload.price = it.item.userInput.toDouble()
                    } else {
                        it.item.isError = true
                        delayThenPostState()
                        return
                    }
                }
                is FormInputType.SelectInput -> payload.condition = it.item.userInput
                is FormInputType.StaticTextInput -> {}
            }
        }
        // The product id is always typed as GTIN and becomes an empty string when
        // addOfferProduct.gtin is null.
        payload.productIdType = "GTIN"
        payload.productId = addOfferProduct.gtin ?: ""
        val request = ApiRegistry.requireApi(SellerItemApi::class.java).fetchInventory(
            entries,
            payload,
        )
        // executeRequest is a suspend call on the dispatcher that submitOffer was launched on.
        val response: ApiResult<*, *> = request.executeRequest()
        if (response.isSuccess()) {
            // Assumes a successful result carries a SellerItemSubmitOfferResponse; another data
            // type throws ClassCastException here.
            val submitOfferResponse = response.data as SellerItemSubmitOfferResponse
            // The new feed is selected and success posted only when a feed id came back.
            if (submitOfferResponse.feedId.isNotEmpty()) {
                ApiRegistry.requireApi(SellerItemApi::class.java).setSelectedFeed(
                    submitOfferResponse.feedId,
                )
                stateLiveData.postValue(SellerEvent.AddOfferSuccess.INSTANCE)
            }
        }
        // On failure, loading is cleared and an error alert is shown. Its action reruns
        // validateInputs, so a retry checks the inputs again before resubmitting.
        if (response.isFailure()) {
            onLoading(false)
            showAlert(
                StringsHelper.getString(R.string.gms_PartnerApp_OOPS),
                StringsHelper.getString(
                    R.string.gms_PartnerApp_GenericErrorAlert,
                ),
                { validateInputs() },
                Severity.Error,
                isCancelable = true,
            )
        }
    }

    override fun onDropDownSelected(position: Int, dropData: SellerCommonDropDownData) {
        // Drop-down results whose typeId does not match lastRequestCode are ignored.
        if (dropData.typeId != lastRequestCode) return
        // Takes the first selected text-with-image entry and skips entries of other types. When
        // nothing is selected, selectedItemValue is an empty string.
        val selectedItem =
            dropData.list.filter { it is SellerCommonDetailsTextWithEndImageItem }.firstOrNull {
                (it as SellerCommonDetailsTextWithEndImageItem).isItemSelected
            } as SellerCommonDetailsTextWithEndImageItem?
        val selectedItemValue = selectedItem?.textValue ?: ""
        // Each SelectInput receives the same chosen value, and one OffersWithMessage is sent per
        // SelectInput.
        formInputs.forEachIndexed { _, it ->
            when (it) {
                is FormInputType.SelectInput -> {
                    it.item.userInput = selectedItemValue
                    if (selectedItemValue == StringsHelper.getString(R.string.gms_select)) {
                        // Picking the placeholder marks the input as an error; the flag is not
                        // cleared here when a real value is picked.
                        it.item.isError = true
                    }
                    val result = arrayListOf<Any>()
                    result.add(addOfferProduct)
                    result.add(SellerAddOfferFormInputs(mutableListOf<FormInputType>().apply {
                        addAll(formInputs)
                    }))
                    // setValue means this callback must run on the main thread, unlike the
                    // postValue calls in the background paths.
                    stateLiveData.setValue(SellerEvent.OffersWithMessage(result, selectedItemValue))
                }
                else -> return@forEachIndexed
            }
        }
    }
}
