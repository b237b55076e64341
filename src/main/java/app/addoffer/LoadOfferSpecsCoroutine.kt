/*
 * Fetches the add-offer form spec, rebuilds the view model's form inputs from it, narrows the
 * product's conditions, fills select fields with the allowed conditions, and attaches a listener
 * to each input by type. Each listener keeps the view model and its own index in formInputs, so
 * the list must be replaced before the listeners are created. On success the product and the
 * inputs are posted together as an OffersLoaded event. On failure the error goes to handleFailure
 * along with a retry that runs this function again.
 */
package app.addoffer

import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferFormInputs
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerItemFetchAddOfferSpecResponse
import kotlinx.coroutines.launch
import navigation2.SellerItemApi
import seller.contracts.SellerAppConfig
import seller.events.SellerEvent

internal suspend fun AddOfferViewModel.loadOfferSpecs() {
    val request: SellerItemApi = ApiRegistry.requireApi(SellerItemApi::class.java)
    var response = request.fetchSellerSettings(mapOf()).executeRequest()

    if(response.isSuccess()) {
        val specs = response.successValue() as SellerItemFetchAddOfferSpecResponse
        formInputs = specs.uiAttributes.toMutableList()
        // addOfferProduct must be non-null here, or this line throws. Any condition other than
        // these two is removed from the product itself, not only from the options.
        addOfferProduct!!.productConditions = addOfferProduct!!.productConditions.orEmpty().filter { x -> x in listOf("New", "Open Box") }.toMutableList()

        val conditions: MutableList<String> = mutableListOf<String>()
        // "Open Box" becomes an option only when the app config's locales include that key; if the
        // config API is absent, the safe calls make the check false.
        addOfferProduct!!.productConditions.orEmpty().forEach { x ->
            when(x) {
                "New" -> { conditions.add(x) }
                "Open Box" -> { if(ApiRegistry.getApi(SellerAppConfig::class.java)?.getLocales()?.contains("PRE_OWNED") == true) conditions.add(x) }
            }
        }

        formInputs.forEach { x ->
            if (x is FormInputType.SelectInput) {
                conditions.add(index = 0, StringsHelper.getString(R.string.seller_edit_offer_condition_placeholder))
                x.item.placeholder = StringsHelper.getString(R.string.seller_edit_offer_condition_placeholder)
                x.item.selectOptions = conditions
            }
        }

        formInputs.forEachIndexed { index, x ->
            x.let { input ->
                when(input) {
                    is FormInputType.SelectInput -> { input.item.ctaSelectAction = DropDownChangeListener(this) }
                    is FormInputType.AlphaNumericInput -> { input.item.ctaUserInputAction = AlphaNumericInputListener(input, this, index) }
                    is FormInputType.DecimalInput -> { input.item.ctaUserInputAction = DecimalInputListener(input, this, index) }
                    is FormInputType.PriceInput -> { input.item.ctaUserInputAction = PriceInputListener(input, this, index) }
                    is FormInputType.StaticTextInput -> { /* intentionally left blank */ }
                }
            }
        }

        loadingLiveData.postValue(false)
        stateLiveData.postValue(SellerEvent.OffersLoaded(arrayListOf(addOfferProduct, SellerAddOfferFormInputs(formInputs))))
    }

    if(response.isFailure()) {
        val error = response.failureValue()
        loadingLiveData.postValue(false)
        // The retry shows loading again and relaunches this function on the view model's scope and
        // dispatcher.
        handleFailure(error, true, { loadingLiveData.value = true; scope.launch(dispatcher) { loadOfferSpecs() } }, "SellerAddOffer")
    }
}
