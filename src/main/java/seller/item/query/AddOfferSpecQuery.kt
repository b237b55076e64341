/*
 * Fetches the add-offer spec and builds the ordered list of form inputs for the add-offer form
 * from its required attributes. A static info block always comes first, followed by a condition
 * selector when a "Condition" attribute is required, and then price, shelf and handling inputs in
 * attribute order. Attribute names are compared partly against fixed strings and partly against
 * localized resource strings, so which inputs appear depends on the current strings.
 */
package seller.item.query

import app.module3.ApiRegistry
import app.apollo.query.BaseRestRequest
import app.styledtext.StringsHelper.getString
import com.miroro.glass.seller.item.service.SellerItemFetchAddOfferSpecQueryResponse
import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithInputAlphaNumericItem
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithInputDecimalItem
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithInputPriceItem
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithSelectItem
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithStaticText
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerItemFetchAddOfferSpecResponse
import com.miroro.glass.seller.item.ui.addOfferForm.model.SpecAttribute
import itemfeature.SellerItemFeature
import seller.item.form.FormBodyFormatter

class AddOfferSpecQuery(
    headers: Map<String, String> = emptyMap()
) : BaseRestRequest<SellerItemFetchAddOfferSpecQueryResponse, SellerItemFetchAddOfferSpecResponse>(headers, 0) {
    /**
     * The API is looked up once, when the query is constructed, and is not looked up again on each
     * fetch.
     */
    private val repository =
        ApiRegistry.requireApi(SellerItemFeature::class.java).sellerItemApi

    override suspend fun fetchData() = repository.fetchAddOfferSpec()

    override fun transformResponse(response: SellerItemFetchAddOfferSpecQueryResponse): SellerItemFetchAddOfferSpecResponse {
        val typedResponse = response
        // mutableMapOf keeps insertion order, so the later form order follows the iteration order
        // of the spec's attribute map. Each entry is copied field by field into a SpecAttribute.
        val uniqueAttributes: MutableMap<String, SpecAttribute> = mutableMapOf()
        typedResponse.payload.spec.attributes.forEach {
            uniqueAttributes.put(
                it.key, SpecAttribute(
                    validValues = it.value.validValues,
                    maxDataLength = it.value.maxDataLength,
                    name = it.value.name,
                    requirementLevel = it.value.requirementLevel,
                    multiSelect = it.value.multiSelect,
                    closedList = it.value.closedList,
                    minDataLength = it.value.minDataLength,
                    dataType = it.value.dataType
                )
            )
        }
        val listAttr = uniqueAttributes.values.toList()
        // Only attributes whose requirementLevel is exactly "Required" can become inputs;
        // attributes with any other level are dropped.
        val requiredAttrs = listAttr.filter { it.requirementLevel == "Required" }
        val forms = mutableListOf<FormInputType>()
        val removeProductIdentifiers =
            requiredAttrs.filter { it.name != "Product Identifiers" }.toMutableList()
        val staticText = SellerFormTitleWithStaticText(
            title = getString(R.string.seller_item_list_offer_spec_form_static_info_title),
            staticText = getString(R.string.seller_item_list_offer_spec_form_static_info_subtitle),
            messageToUser = getString(R.string.seller_item_list_offer_spec_form_static_info_body)
        )
        // This block is added before any attribute is examined, so the form contains it even when
        // no attribute qualifies.
        forms.add(FormInputType.StaticTextInput(staticText))
        // Drops attributes whose name equals the localized static-info title text.
        val removeconditionInput =
            removeProductIdentifiers.filter {
                it.name != getString(R.string.seller_item_list_offer_spec_form_static_info_title)
            }.toMutableList()
        val condition =
            removeconditionInput.firstOrNull { it.name == "Condition" }
        // At most one select is added, with no options and empty input, and it sits directly after
        // the static block.
        when (condition?.name) {
            "Condition" -> {
                val title = getString(R.string.seller_item_add_offer_spec_item_select_title)
                val selectItem = SellerFormTitleWithSelectItem(
                    title = title,
                    selectOptions = listOf(),
                    ctaSelectAction = { i, s -> },
                    userInput = "",
                    errorMessage = FormBodyFormatter.format(getString(R.string.seller_item_add_offer_spec_item_select_title)),
                    isError = false
                )
                forms.add(FormInputType.SelectInput(selectItem))
            }
            else -> {}
        }
        // Attributes whose name equals the localized select title are removed before the
        // per-attribute pass.
        val removeConditionInput =
            removeconditionInput.filter {
                it.name != getString(R.string.seller_item_add_offer_spec_item_select_title)
            }.toMutableList()
        // Each remaining attribute is matched by name against three localized titles and appends
        // one input when it matches. Names that match none, including "Condition" unless a title
        // equals it, produce nothing. For example, required attributes Condition, then ones named
        // like the price and handling titles, give four entries: static text, select, price and
        // decimal.
        removeConditionInput.map {
            val subtitle = it.name
            when (it.name) {
                getString(R.string.seller_item_add_offer_spec_form_price_input_title) -> {
                    // The price and handling inputs show their localized subtitle as title, while
                    // the shelf input shows the attribute name. All three build errorMessage from
                    // the attribute name and start empty and not in error.
                    val priceItem = SellerFormTitleWithInputPriceItem(
                        title = getString(R.string.seller_item_add_offer_spec_form_price_input_subtitle),
                        ctaUserInputAction = { s ->

                        },
                        userInput = "",
                        errorMessage = FormBodyFormatter.format(subtitle),
                        isError = false
                    )
                    forms.add(FormInputType.PriceInput(priceItem))
                }
                getString(R.string.seller_item_add_offer_spec_form_item_shelf_title) -> {
                    val alphaNumericInput = SellerFormTitleWithInputAlphaNumericItem(
                        title = subtitle,
                        ctaUserInputAction = { s -> },
                        userInput = "",
                        errorMessage = FormBodyFormatter.format(subtitle),
                        isError = false
                    )
                    forms.add(FormInputType.AlphaNumericInput(alphaNumericInput))
                }
                getString(R.string.seller_item_add_offer_spec_form_max_handling_title) -> {
                    val decimalInput =
                        SellerFormTitleWithInputDecimalItem(
                            title = getString(R.string.seller_item_add_offer_spec_form_max_handling_subtitle),
                            ctaUserInputAction = { s -> },
                            userInput = "",
                            errorMessage = FormBodyFormatter.format(subtitle),
                            isError = false
                        )
                    forms.add(FormInputType.DecimalInput(decimalInput))
                }
                else -> {}
            }
        }
        // The response holds only the form list; the copied SpecAttribute values are not returned.
        return SellerItemFetchAddOfferSpecResponse(forms)
    }
}
