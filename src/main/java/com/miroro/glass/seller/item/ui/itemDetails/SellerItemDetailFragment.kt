/*
 * Shows a read-only detail screen for one catalog item and lets the seller jump to price or
 * inventory editing from it. The base class calls showLoading, which hands the parcelled item,
 * item id or sku from the arguments to the view model. In onViewCreated the fragment observes the
 * view model's loading and state streams. A Loaded state is flattened into an ordered list of
 * image, heading, key-value, divider and status rows and submitted to a concatenated adapter built
 * from one delegate per row type. Price results return through the "priceUpdate" fragment result,
 * inventory results through editInventoryLauncher, and page, module and performance tracking are
 * sent as states arrive.
 */
package com.miroro.glass.seller.item.ui.itemDetails

import kotlin.reflect.KProperty
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import app.bindings.views.ActionItemBinding
import ui.binding2.ContextNullFunction
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.databinding.SellerItemDetailBinding
import com.miroro.glass.seller.item.model.SellerItem
import seller.ui.controls.ButtonOptions
import app.ui.click2.ActionItemBinder
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.dividerDelegate
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.headingDelegate
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import app.ui.click2.KeyValueItemViewCreator
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import seller.item.state2.SellerItemState
import lifecycle.LifecycleProperty
import navigation2.EditInventoryContract
import app.fendefen.OverlayCallback
import analytics.pageview.ActivityResultHelper
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import picker.Throttle
import app.module3.ApiRegistry
import app.seller.analytics.CatalogPreviewStartTracker
import app.seller.analytics.ItemDetailsPageEvent
import seller.item.EditCatalogPriceClickAction
import seller.item.EditInventoryClickAction
import seller.item.InventoryUpdateObserver
import seller.item.PriceUpdateResultHandler
import seller.item.DebouncedShowItemErrors
import seller.item.SellerItemDetailsViewModel
import seller.item.ShowErrorDialogAction
import app.seller.state2.SellerBaseViewModel
import app.seller.util.AmountFormatter
import app.seller.util.TagStyle
import app.seller.util.StringUtils
import candidate.Candidate
import app.styledtext.StringsHelper
import viewutil.ParcelableBundleCompat

/*SellerItemDetailFragment displays immutable item details when click on an item from the catalog*/
class SellerItemDetailFragment : SellerCommonAuthBaseFragment("SellerItemDetailFragment") {

    /**
     * Inflated view binding, held through a LifecycleProperty keyed to the view lifecycle. It is
     * assigned in onCreateView, so it should only be read between onCreateView and the end of the
     * view lifecycle.
     */
    var binding: SellerItemDetailBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * An internal property's getter gets a module-mangled JVM name, so JvmName pins it to
     * getViewModel for Java callers.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: SellerItemDetailsViewModel by viewModels()

    internal val debouncedShowError = Throttle()

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed. Edit results are handed to an InventoryUpdateObserver built around this
     * fragment.
     */
    internal val editInventoryLauncher =
        ActivityResultHelper.registerWithExtras(this, EditInventoryContract(), InventoryUpdateObserver(this))

    /**
     * Resolved lazily on first access. It stays null when there are no arguments or no parcelled
     * item under ARG_ITEM_DETAILS.
     */
    private val itemDetailsArg: SellerItem? by lazy {
        arguments?.let { ParcelableBundleCompat.getParcelable(it, SellerItem::class.java, ARG_ITEM_DETAILS) }
    }
    /**
     * Alternative identifiers for loading by lookup. Like itemDetailsArg, each is null when it is
     * absent from the arguments.
     */
    private val itemIdArg: String? by lazy { arguments?.getString(ARG_ITEM_ID) }
    private val skuArg: String? by lazy { arguments?.getString(ARG_SKU) }

    /**
     * Combined adapter for the detail rows. It is assigned near the end of onViewCreated, and the
     * Loaded branch submits rows to it.
     */
    private var sellerItemDetailsDelegateAdapter: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Click handlers for the price and inventory edit links. Both are rebuilt from the latest
     * Loaded state each time one arrives, so each one acts on the state it was built from.
     */
    var detailsListener:EditCatalogPriceClickAction? = null
    var editListener: EditInventoryClickAction? = null

    @JvmField
    var rootView : View? = null

    /**
     * These overrides supply the base class with its alert view, global error view, page name and
     * view model.
     */
    override fun alert() = binding.alert

    override fun globalErrorView() = binding.globalError

    override fun pageName() = "catalogDetail"

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    /**
     * Forwards every identifier it has to the view model, together with the refresh flag. Which of
     * them is used for the lookup is decided in loadItem.
     */
    override fun showLoading(refresh: Boolean, isFromRetry: Boolean) {
        viewModel.loadItem(
            itemDetailsArg,
            itemIdArg,
            skuArg,
            refresh
        )
    }

    /**
     * Shows the scroll content exactly when the base class reports that content is not hidden.
     */
    override fun onLoadingChanged(isContentHidden: Boolean) {
        binding.scrollContent.visibility = if (!isContentHidden) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // fragment framework attaches the returned root.
        binding = SellerItemDetailBinding.inflate(inflater, container, false)
        return binding.root
}

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Setting a listener again for the same "priceUpdate" key replaces
        // the one set before it, so only one handler is registered at a time.
        setFragmentResultListener("priceUpdate", PriceUpdateResultHandler(this))
    }

    @SuppressLint("AccessibilityFocus")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(null, false, true, true, false, null, null))

        //Hack to select overflow menu by default for screen reader, to disable click on back button and other menus
        val toolbar = this.activity?.findViewById<Toolbar>(R.id.toolbar_view)
        if (toolbar != null) {
            // The overflow button can only be found once the toolbar is laid out with no layout
            // pending. If so, focus is moved to it right away.
            if (ViewCompat.isLaidOut(toolbar) && !toolbar.isLayoutRequested) {
                // The overflow button is taken to be the first ImageButton child of the toolbar.
                // If there is none, find returns null and the focus action is skipped.
                val overflowButton = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.find { it is ImageButton }
                overflowButton?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            } else {
                // Otherwise the focus move waits for the next layout pass.
                toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                                oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so the focus move happens once rather
                        // than on every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        val overflowButton = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.find { it is ImageButton }
                        overflowButton?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                })
            }
        }

        // Each state type updates a different part of the screen; states not matched here are
        // ignored.
        viewModel.stateFlow.observe(viewLifecycleOwner) {
            when (it) {
                is SellerItemState.Loaded -> {
                    // The network phase ends here and the render phase starts. The render phase
                    // ends once the list has been submitted further down.
                    performanceTracker.endPhases("networkCall")
                    performanceTracker.startPhases("renderPage")
                    // Visibility of views are updated on loaded state.
                    val item = it.item
                    val bundle = Bundle()
                    bundle.apply {
                        putString(ANALYTICS_ITEM_ID, item.itemId)
                        putString(ITEM_TITLE, item.productName)
                    }
                    val analyticsParams = pageParams()

                    // track pageview event automatically
                    ApiRegistry.getPlatformApi(PageTracker::class.java)
                        .bindFragmentEvents(this, ItemDetailsPageEvent(
                            item.productName,
                            item.itemId,
                            analyticsParams
                        ))

                    // The current Loaded state is captured in both edit actions, so clicks use the
                    // item and configuration they were built from.
                    detailsListener = EditCatalogPriceClickAction(it, this)
                    editListener = EditInventoryClickAction(it, this)

                    val detailsList = ArrayList<Candidate>()

                    // Several backend statuses share one label: IN_PROGRESS and SUBMIT_READY reuse
                    // the submit text. Any unrecognised status is shown as its raw string.
                    val statusText = when (item.status) {
                        "SUBMIT" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_submit)
                        "SYSTEM_PROBLEM" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_system_problem)
                        "UNPUBLISHED" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_unpublished)
                        "IN_PROGRESS" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_submit)
                        "PUBLISHED" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_published)
                        "DRAFT" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_draft)
                        "STAGE" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_stage)
                        "SUBMIT_READY" -> StringsHelper.getString(R.string.seller_item_detail_fragment_case_submit)
                        else -> item.status
                    }
                    // Tag colour is chosen separately from the label. For example, IN_PROGRESS
                    // shows the submit text with a blue tag, and an unknown status falls back to
                    // the spark style.
                    val statusStyle = when (item.status) {
                        "SUBMIT" -> TagStyle.TERTIARY_GREEN
                        "SYSTEM_PROBLEM" -> TagStyle.TERTIARY_RED
                        "UNPUBLISHED" -> TagStyle.TERTIARY_SPARK
                        "IN_PROGRESS" -> TagStyle.TERTIARY_BLUE
                        "PUBLISHED" -> TagStyle.TERTIARY_GREEN
                        "DRAFT" -> TagStyle.TERTIARY_GREY
                        "STAGE" -> TagStyle.TERTIARY_SPARK
                        "SUBMIT_READY" -> TagStyle.TERTIARY_GREEN
                        else -> TagStyle.TERTIARY_SPARK
                    }

                    val productName = StringUtils.formatText(item.productName)
                    val weblinkText = StringsHelper.getFormatted(R.string.seller_item_detail_fragment_weblink_text, "weblink" to "acme.example")
                    // Row order in detailsList is the on-screen order: image, price section,
                    // inventory section, item info, then the status row.
                    detailsList.add(
                        ImageItem(
                            item.image,
                            productName,
                            hasWebLink = true,
                            itemUrl = viewModel.openUrlAction,
                            webLink = weblinkText
                        )
                    )
                    detailsList.add(DividerItem(0))

                    // The whole link text is underlined, from 0 to its full length. The heading
                    // only gets the link when the view config allows price edits; otherwise null
                    // is passed and no link appears.
                    val priceEditLink = SpannableString(StringsHelper.getString(R.string.seller_item_detail_fragment_price_edit_link))
                    priceEditLink.setSpan(UnderlineSpan(), 0, priceEditLink.length, 0)
                    val editOptions = it.viewConfig
                    detailsList.add(
                        HeadingItem(
                            StringsHelper.getString(R.string.seller_item_detail_fragment_text_13),
                            if (editOptions.canEditPrice) priceEditLink else null,
                            detailsListener
                        )
                    )
                    // The two price values are formatted from their string form. The second row
                    // shows an info icon whose click opens an error dialog through the view model.
                    detailsList.addAll(
                        listOf(
                            SellerCommonDetailsKeyValueItem(
                                StringsHelper.getString(R.string.seller_item_detail_fragment_text_14),
                                AmountFormatter.format(item.price.toString())
                            ),
                            SellerCommonDetailsKeyValueItem(
                                StringsHelper.getString(R.string.seller_item_detail_fragment_text_2),
                                AmountFormatter.format(item.buyBoxPrice.toString()),
                                valueTextColor = R.color.seller_item_detail_fragment_value_color,
                                labelTextColor = R.color.seller_item_detail_fragment_value_color,
                                infoIconColor = R.color.seller_item_detail_fragment_value_color,
                                infoIconLabel = StringsHelper.getString(R.string.seller_item_detail_fragment_action_text),
                                showInfoIcon = true,
                                onInfoIconClick = ShowErrorDialogAction(viewModel)
                            )
                        )
                    )
                    detailsList.add(DividerItem(0))

                    // Inventory can only be edited when allowed and no warnings are pending
                    val inventoryEditLink = SpannableString(StringsHelper.getString(R.string.seller_item_detail_fragment_price_edit_link))
                    // The inventory link needs both permission and a null or empty warnings list.
                    // For example, canUpdateInventory true with one warning gives no link, and the
                    // warning alert is shown further down.
                    inventoryEditLink.setSpan(UnderlineSpan(), 0, inventoryEditLink.length, 0)
                    val warnings = item.inventoryWarnings
                    detailsList.add(
                        HeadingItem(
                            StringsHelper.getString(R.string.seller_item_detail_fragment_text_9),
                            if (editOptions.canUpdateInventory && warnings.isNullOrEmpty()) inventoryEditLink else null,
                            editListener
                        )
                    )

                    // An insertion-ordered map keeps the quantity row in the position it was
                    // added.
                    val inventoryValues = LinkedHashMap<String, String>()
                    val quantityLabel = StringsHelper.getString(R.string.seller_item_detail_fragment_quantity_label)
                    val quantity = item.inventoryCount
                    // A null count shows the fallback text. A count such as 5 is formatted into
                    // the quantity string instead.
                    if (quantity == null) {
                        inventoryValues[quantityLabel] = StringsHelper.getString(R.string.text_format_fallback_res_id)
                    } else {
                        inventoryValues[quantityLabel] =
                            StringsHelper.getFormatted(R.string.seller_item_detail_fragment_text_8, "quantity" to quantity)
                    }
                    detailsList.addAll(inventoryValues.map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) })
                    detailsList.add(DividerItem(0))

                    detailsList.add(HeadingItem(StringsHelper.getString(R.string.seller_item_detail_fragment_text_4)))
                    val ownerLabel = StringsHelper.getString(R.string.seller_item_detail_fragment_owner_label)
                    // Conditions are checked in order, so a first-party item wins even when
                    // wfsEligible is also "true". wfsEligible is compared as an exact string, so
                    // any other value such as "TRUE" or null falls through to the last branch.
                    val ownerValue = when {
                        item.isFirstPartyItem == true -> "Acme"
                        item.wfsEligible == "true" -> "Seller (WFS Eligible)"
                        else -> "Seller"
                    }
                    // mutableMapOf keeps insertion order, so rows appear in the order declared. If
                    // two labels resolved to the same text, the later value would replace the
                    // earlier one in the first one's position.
                    val itemValues = mutableMapOf(
                        ownerLabel to ownerValue,
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_12) to StringUtils.formatText(item.productIdType),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_11) to StringUtils.formatText(item.productId),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_17) to StringUtils.formatText(item.upc),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_3) to StringUtils.formatText(item.gtin),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text) to StringUtils.formatText(item.productBrand),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_7) to StringUtils.formatText(item.productType),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_15) to StringUtils.formatText(item.skuNumber),
                        StringsHelper.getString(R.string.seller_item_detail_fragment_text_10) to StringUtils.formatText(item.itemId)
                    )
                    detailsList.addAll(itemValues.map { (key, value) -> SellerCommonDetailsKeyValueItem(key, value) })
                    detailsList.add(KeyStatusItem(tagKey = StringsHelper.getString(R.string.seller_item_detail_fragment_text_16), statusName = statusText, statusTag = statusStyle))

                    // Each entry in statusChangeDesc counts as one error. With 3 entries, the
                    // alert shows the count 3 and offers an action to list them.
                    val errorCount = item.statusChangeDesc.size
                    if (errorCount > 0) {
                        val errorText = StringsHelper.getFormatted(
                            R.string.seller_item_detail_fragment_error_text,
                            "errorString" to StringsHelper.getFormatted(R.string.seller_item_detail_fragment_text_5, "error" to errorCount)
                        )
                        binding.itemErrorAlert.apply {
                            text = errorText
                            // The action goes through DebouncedShowItemErrors with the current
                            // item.
                            setAction(StringsHelper.getString(R.string.seller_item_detail_fragment_text_6), DebouncedShowItemErrors(this@SellerItemDetailFragment, item))
                            visibility = View.VISIBLE
                        }
                        // The tracked text is the alert text followed by the action label, the
                        // same words the user sees.
                        ApiRegistry.getPlatformApi(PageTracker::class.java).trackInventoryEdit(
                            this,
                            "$errorText ${StringsHelper.getString(R.string.seller_item_detail_fragment_text_6)}",
                            OverlayCallback(item.itemId, 1)
                        )
                    }
                    // This only makes the warning alert visible; it is not hidden again in this
                    // code.
                    if (!warnings.isNullOrEmpty()) {
                        binding.inventoryWarningAlert.visibility = View.VISIBLE
                    }

                    // Rows go to the combined adapter, whose delegates cover every row type added
                    // above.
                    sellerItemDetailsDelegateAdapter.submitList(detailsList)

                    // Content is forced visible and the render phase closed after submission, so
                    // the timing covers building and submitting the list.
                    binding.scrollContent.visibility = View.VISIBLE
                    performanceTracker.endPhases("renderPage")

                    //Track page view
                    trackPageView(AnalyticsPageData("catalogDetail"))
                }
                is SellerItemState.Empty -> {
                    // Previewed item not found from showItem so send a Module View event
                    val previewItem = it.item
                    // When the Empty state still carries an item, a preview view event naming that
                    // item is tracked against the root view. Otherwise a generic item-details
                    // module view event is sent.
                    if (previewItem != null) {
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(binding.root, "preview", CatalogPreviewStartTracker(previewItem.productName, previewItem.itemId))
                    } else {
                        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
                            ModuleViewEvent(
                                ContextEnum.lists,
                                PageEnum.itemDetails,
                                null,
                                null,
                                "sellerPageName" to "itemPreview"
                            )
                        )
                    }
                }
                is SellerItemState.GetDetailFailure -> {
                    //Show global error
                    binding.globalError.visibility = View.VISIBLE
                    // The error view replaces the content, so only one of them is shown after a
                    // failed load.
                    binding.scrollContent.visibility = View.GONE
                }
            }
        }

        // While loading, the shimmer is shown and animating and the content is hidden. Both flip
        // back together when loading ends.
        viewModel.loadingFlow.observe(viewLifecycleOwner) {
            binding.shimmer.apply {
                visibility = if (it) View.VISIBLE else View.GONE
                if (it) startShimmer() else stopShimmer()
            }
            binding.scrollContent.visibility = if (!it) View.VISIBLE else View.GONE
        }

        // One delegate per row type used above: headings, the image row bound through
        // ActionItemBinding, key-value rows, dividers and key-status rows.
        sellerItemDetailsDelegateAdapter = combine(
            headingDelegate(),
            BindingDelegate<ImageItem, ActionItemBinding, BindingViewHolder<ImageItem, ActionItemBinding>>(
                ImageItem::class.java,
                KeyValueItemViewCreator,
                ActionItemBinder,
                ContextNullFunction
            ),
            keyValueDelegate(),
            dividerDelegate(),
            keyStatusDelegate()
        )
        binding.itemList.apply {
            setAdapter(sellerItemDetailsDelegateAdapter)
            // A focus event is sent on the list once its adapter is set.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Argument and analytics keys. ANALYTICS_ITEM_ID holds the text "ARG_ITEM_ID", which is a
     * different key from ARG_ITEM_ID's value "itemId".
     */
    companion object {
        const val ARG_ITEM_DETAILS = "ARG_ITEM_DETAILS"
        const val ARG_ITEM_ID = "itemId"
        const val ARG_SKU = "sku"

        const val ITEM_TITLE:String = "itemname"
        const val ANALYTICS_ITEM_ID:String = "ARG_ITEM_ID"

        /** The fragment's lifecycle-bound delegated properties, as the Java listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            SellerItemDetailFragment::binding,
            SellerItemDetailFragment::sellerItemDetailsDelegateAdapter,
        )
    }

}
