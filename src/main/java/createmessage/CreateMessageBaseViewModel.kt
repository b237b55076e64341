/*
 * Base view model for composing a seller message. It loads templates, shows drop-down pickers for
 * templates, placeholders and product images, and turns choices into LiveData events.
 * LoadMessageTemplates fills selectedPicker and posts the Loaded state. showTemplatePicker reads
 * selectedPicker, and onDropDownSelected routes each pick by typeId into selectedPicker,
 * composeEventLiveData or uiStateLiveData. Placeholder text comes from orderDetails and
 * productDetails, so these should be set before a template or placeholder is applied.
 */
package createmessage

import accessibility2.AccessibilityStrings
import accessibility.PlaceholderType
import androidx.lifecycle.MutableLiveData
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.messagecenter.R
import com.miroro.glass.seller.messagecenter.ui.composeMessage.ComposeMessageResponseState
import com.miroro.glass.seller.messagecenter.ui.model.ProductDetails
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import com.miroro.glass.seller.messagecenter.ui.model.Template
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageTemplateNotFound
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import logging.Logger3 as Logger
import app.messagecenter.state.MessageCenterState
import app.result.ApiError
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper

/**
 * Subclasses must implement onTemplateSelected. The dispatcher defaults to IO and is also the one
 * used to launch the template load.
 */
abstract class CreateMessageBaseViewModel(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SellerBaseViewModel(TAG,dispatcher) {

    /**
     * Placeholder text and selections are posted here as one-off events through createEventLiveData.
     */
    protected val uiStateLiveData = MutableLiveData<MessageCenterState>()

    /**
     * Observers should watch this wrapper rather than uiStateLiveData.
     */
    val uiState = uiStateLiveData.createEventLiveData()

    var orderDetails: SellerMessageOrderDetailResponse = SellerMessageOrderDetailResponse()
        /**
         * Readable anywhere but replaceable only inside the module.
         */
        internal set

    var productDetails: ProductDetails = ProductDetails()
        internal set

    val dialogLiveData = MutableLiveData<MessageCenterState>()

    /**
     * The event wrapper over dialogLiveData, which receives template-list states and the empty
     * state for missing templates.
     */
    val dialogEvents = dialogLiveData.createEventLiveData()

    val composeEventLiveData = MutableLiveData<ComposeMessageResponseState>()

    /**
     * The event wrapper over composeEventLiveData, which receives the product and template picker
     * results.
     */
    val composeEvents = composeEventLiveData.createEventLiveData()

    /**
     * Starts loading the message templates, with loading shown until they arrive; the reply screen
     * calls this when it is created, since it has no order lookup that would start the load.
     */
    fun initLoadTemplate() {
        // LoadMessageTemplates turns loading off again in both its success and failure branches.
        onLoading(true)
        // The LoadMessageTemplates instance is itself the suspend block run by launch.
        scope.launch(dispatcher, block = LoadMessageTemplates(this))
    }

    // Which placeholder keys are currently displayed in the list
    private var itemKeys: List<String> = listOf()

    // Selected template index and the loaded templates
    var selectedPicker: Pair<Int, List<Template>> = Pair(-1, listOf())

    /**
     * The keys are the labels shown in the placeholder picker. mapOf keeps insertion order, and
     * showPlaceholderPicker copies the keys into itemKeys, so a picked position maps back to the
     * type in this order.
     */
    private val placeholderMap: Map<String, PlaceholderType> = mapOf(
        AccessibilityStrings.labelCloseButton to PlaceholderType.CUSTOMERNAME,
        AccessibilityStrings.labelOpenButton to PlaceholderType.SALESORDERID,
        AccessibilityStrings.labelNextButton to PlaceholderType.PURCHASEORDERID,
        AccessibilityStrings.labelBackButton to PlaceholderType.ITEMID,
        AccessibilityStrings.labelSkipButton to PlaceholderType.ITEMNAME,
        AccessibilityStrings.labelDoneButton to PlaceholderType.SHIPPEDDATE,
        AccessibilityStrings.labelSearchButton to PlaceholderType.TRACKINGURL,
        AccessibilityStrings.labelMenuButton to PlaceholderType.SELLERNAME
    )

    // Callbacks
    val placeholderReplacer: (String) -> Unit = { format ->
        var returnVal = format
        buildPlaceholderValues().onEach { (k, v) ->
            returnVal = returnVal.replace(k, v)
        }
        uiStateLiveData.postValue(MessageCenterState.Failure(returnVal))
    }

    /**
     * A null type posts nothing.
     */
    private val selectionHandler: (PlaceholderType?) -> Unit = { placeholderValue ->
        placeholderValue?.let{ v ->
            val values = buildPlaceholderValues()
            // An empty string is posted when v.placeholder matches none of the keys built by
            // buildPlaceholderValues.
            val value = values[v.placeholder] ?: ""
            uiStateLiveData.postValue(MessageCenterState.Error(value))
        }
    }

    abstract fun onTemplateSelected(templateString: String)

    /**
     * Wraps the abstract method in a function value so it can be handed out as a callback.
     */
    internal val templateSelectedHandler: (String) -> Unit = { format ->
        onTemplateSelected(format)
    }

    // Functions
    protected fun buildPlaceholderValues(): Map<String, String> {
        // Values are read from orderDetails and productDetails at call time, so they reflect
        // whatever was set last. String.replace is case-sensitive, so "<Item name>" matches only
        // that exact spelling.
        return mapOf<String, String>(
            "<Customer Name>" to orderDetails.customerName,
            "<Sales Order ID>" to orderDetails.customerOrderId,
            "<Purchase Order ID>" to orderDetails.purchaseOrderId,
            "<Seller Name>" to orderDetails.sellerName,
            "<Tracking URL>" to productDetails.trackingUrl,
            "<Item ID>" to productDetails.itemId,
            "<Item name>" to productDetails.productName,
            "<Shipped Date>" to orderDetails.estimatedShipDate
        )
    }
    fun showPlaceholderPicker() {
        // Refreshed each time so that positions returned by onDropDownSelected index the same list
        // that was shown.
        itemKeys = placeholderMap.keys.toList()
        val items = itemKeys.map {
            SellerCommonDetailsTextWithEndImageItem(it, isItemSelected = false)
        }

        // typeId 3 marks this as the placeholder list in onDropDownSelected.
        postDropDownData(
            SellerCommonDropDownData(
                title = StringsHelper.getString(R.string.seller_list_picker_variable_title),
                typeId = 3,
                list = items,
            )
        )
    }

    fun showTemplatePicker() {
        // Marks the previously chosen index as selected; -1 marks none. The list is empty until
        // templates have loaded.
        val items = selectedPicker.second.mapIndexed { index, item ->
            val isSelected = (selectedPicker.first == index)
            SellerCommonDetailsTextWithEndImageItem(
                textValue = item.templateName,
                isItemSelected = isSelected
            )
        }

        // typeId 2 marks this as the template list.
        postDropDownData(
            SellerCommonDropDownData(
                title = StringsHelper.getString(R.string.seller_message_templates),
                typeId = 2,
                list = items,
            )
        )
    }

    // Error handlings
    open fun handleError(
        error: ApiError
    ) {
        // Missing templates are not treated as a failure: an empty Loaded state is posted, still
        // carrying placeholderReplacer.
        if (error is SellerMessageTemplateNotFound) {
            dialogLiveData.postValue(MessageCenterState.Loaded(listOf(), placeholderReplacer))
        } else {
            // All other errors go to the base handleFailure, tagged with the service name.
            handleFailure(error, serviceName = "SellerInbox")
        }
    }

    // Drop-down types: 1 = product images, 2 = templates, 3 = placeholders
    final override fun onDropDownSelected(position: Int, sellerData: SellerCommonDropDownData){
        // Chooses which item class counts for each typeId. An unknown typeId gives an empty list,
        // which leads to position -1 and the log below.
        val selectedItems = when (sellerData.typeId) {
            1 -> {
                sellerData.list.filterIsInstance<ImageItem>()
            }
            3, 2 -> {
                sellerData.list.filterIsInstance<SellerCommonDetailsTextWithEndImageItem>()
            }
            else -> {
                emptyList()
            }
        }
        // The position is counted within the filtered list. For example, in a typeId 1 list with a
        // text item at 0 and a flagged image at 1, the position becomes 0.
        val selectedPosition = selectedItems.indexOfFirst {
            when (it) {
                is ImageItem -> it.isItemSelected
                is SellerCommonDetailsTextWithEndImageItem -> it.isItemSelected
                else -> false
            }
        }
        if (selectedPosition != -1 && selectedPosition < selectedItems.size) {
            when (sellerData.typeId) {
                1 -> {
                    // Picking a product clears the template index but keeps the loaded templates.
                    selectedPicker = selectedPicker.copy(first = -1)
                    composeEventLiveData.postValue(ComposeMessageResponseState.ProductPickerResponseState(selectedPosition))
                }
                2 -> {
                    // Remembered so the next showTemplatePicker marks this template as selected.
                    selectedPicker = selectedPicker.copy(first = selectedPosition)
                    composeEventLiveData.postValue(ComposeMessageResponseState.TemplatePickerResponseState(selectedPosition))
                }
                3 -> {
                    // The position indexes itemKeys as set by the latest showPlaceholderPicker, so
                    // the shown list and itemKeys must correspond.
                    val key = itemKeys[selectedPosition]
                    val placeholderType = placeholderMap[key]
                    selectionHandler(placeholderType)
                }
                else -> {
                }
            }
        } else {
            // Reached when no item is flagged or the typeId is unknown.
            Logger.log(TAG, "Message Compose onHandlePickerResponse No item selected in the list", null)
        }
    }
}

/**
 * File-private; passed to the base class and used for logging.
 */
private const val TAG = "SellerCreateMessageBaseViewModel"
/**
 * The cache name used by LoadMessageTemplates for the template request.
 */
internal const val MESSAGE_TEMPLATES_CACHE_NAME = "message-templates"
