/*
 * Shows and edits an item's inventory quantities. onCreate reads the SKU, item id and WFS flag
 * from the arguments. onViewCreated shows a loading placeholder and then observes the view model's
 * uiStateFlow, switching view visibility and building the quantity list as each state arrives. The
 * list adapter is created once and later updated in place with DiffUtil. Back navigation is held
 * while an edit field has focus or updates are pending, and the Initial state returns RESULT_OK
 * with a flag extra and finishes the activity.
 */
package com.miroro.glass.seller.item.ui.inventory

import app.state5.Severity
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.base.ResultListener
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.databinding.SellerItemEditInventoryFragmentBinding
import com.miroro.glass.seller.item.model.SellerItemEditInventoryActivityAttributes
import com.miroro.glass.seller.item.ui.inventory.model.NodesModalInfo
import seller.ui.controls.ButtonOptions
import seller.inventory.adapter.ClearFocusLambda
import seller.inventory.adapter.EditInventoryClickListener
import seller.inventory.adapter.NodesAdapter
import seller.inventory.adapter.NodesDiffCallback
import seller.inventory.adapter.UpdateFlagLambda
import seller.inventory.adapter.UpdateFulfillmentQtyLambda
import seller.inventory.adapter.ValidateQtyLambda
import seller.inventory.adapter.SellerItemEditInventoryViewModel
import glass.platform.design.components.WcpAlert
import handlers.ClickHandler
import seller.item.inventory.InventoryUiState
import lifecycle.LifecycleProperty
import app.listeners.setDebouncedClickListener
import logging.Logger3 as Logger
import analytics.pageview.AnalyticsPageData
import app.module3.ApiRegistry
import app.snackbar.SnackbarUtils
import app.styledtext.StringsHelper
import app.seller.state2.SellerBaseViewModel
import viewutil.ContextExtensions
import viewutil.ParcelableBundleCompat

class SellerItemEditInventoryFragment : SellerCommonAuthBaseFragment("SellerItemEditInventoryFragment") {

    /**
     * Set in onCreate to an empty string when no attributes are supplied, so it is non-null after
     * onCreate; orEmpty below still covers calls made earlier.
     */
    private var skuNumber: String? = null
    var itemId: String? = null
    private var isWfsEnabled: Boolean = false
    /**
     * Updated through focusListener whenever the list adapter reports a view; nothing in this
     * class clears it.
     */
    var focusedView: View? = null

    /**
     * Kotlin mangles the JVM names of internal members, so this annotation gives the getter the
     * plain name getViewModel.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: SellerItemEditInventoryViewModel by viewModels()

    /**
     * Assigned in onCreateView and scoped to the view lifecycle, so alert() and globalErrorView()
     * depend on the view having been created.
     */
    private var binding: SellerItemEditInventoryFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    override fun alert(): WcpAlert = binding.alert
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorView
    override fun pageName(): String = "catalogItemDetails.editInventory"
    private val focusListener: (View) -> Unit = { view -> focusedView = view }
    override fun sellerViewModel(): SellerBaseViewModel = viewModel


    /**
     * Returns true and shows the generic error when the activity's focused view is a
     * TextInputEditText or pendingUpdates has entries. For example, while the user is typing a
     * quantity this returns true; with no focus and no pending updates it returns false.
     */
    override fun canGoBack(): Boolean {
        if (requireActivity().currentFocus is TextInputEditText || viewModel.pendingUpdates.isNotEmpty()) {
            viewModel.showGenericError()
            return true
        }
        return false
    }

    /**
     * Ignores both flags and submits the current inventory. The "networkCall" phase started here
     * is ended in the Loaded branch below.
     */
    override fun showLoading(goToHomeOnError: Boolean, isRetry: Boolean) {
        performanceTracker.startPhases("networkCall")
        viewModel.submitInventory(skuNumber.orEmpty(), itemId.orEmpty(), isWfsEnabled)
    }

    /**
     * Toggles the placeholder layout and the shimmer together.
     */
    private fun showLoading(show: Boolean) {
        binding.linearLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.shimmerLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Any result other than POSITIVE, including a null type, finishes the activity instead of
     * saving.
     */
    override fun onResult(resultType: ResultListener.ResultType?, code: Int?, data: Bundle?) {
        super.onResult(resultType, code, data)
        if (resultType == ResultListener.ResultType.POSITIVE) {
            viewModel.saveUpdatedInventory()
        }
        else {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments or a missing parcelable, attributes is null and the defaults on the
        // next lines apply.
        val attributes = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, SellerItemEditInventoryActivityAttributes::class.java, "EDIT_INVENTORY_ATTRIBUTES")
        }
        skuNumber = attributes?.skuNumber ?: ""
        itemId = attributes?.itemId ?: ""
        attributes?.itemName
        isWfsEnabled = attributes?.isWfsEnabled ?: false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SellerItemEditInventoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyOptions(
            ButtonOptions(
                showPrevious = true,
                showNext = true,
                showDone = true,
                clearFocusListener = ClearFocusLambda(this)
            )
        )

        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            ModuleViewEvent(
                ContextEnum.lists,
                PageEnum.itemUpdates,
                null,
                null,
                "sellerPageName" to "catalogItemDetails.editInventory"
            )
        )
        // Shows the placeholder before the first state arrives; the Loaded and fallback branches
        // hide it again.
        showLoading(true)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment may live on.
        viewModel.uiStateFlow.observe(viewLifecycleOwner) { inventoryUiState ->
            when (inventoryUiState) {
                is InventoryUiState.Loaded -> {
                    // The "renderPage" phase measures building the list and switching the views,
                    // up to the page-view tracking.
                    val tracker = performanceTracker
                    tracker.endPhases("networkCall")
                    tracker.startPhases("renderPage")

                    // Creates the adapter on the first Loaded state and diffs later ones into the
                    // existing adapter.
                    attachRecyclerView(inventoryUiState.items, inventoryUiState.hasMore)
                    val text = StringsHelper.getString(R.string.seller_item_edit_inventory_fragment_text)
                    val spannable = SpannableString(text)
                    // Underlines the whole string, from index 0 to its length, with no span flags.
                    spannable.setSpan(
                        UnderlineSpan(),
                        0,
                        spannable.length,
                        0
                    )
                    binding.linkButton.text = spannable

                    showLoading(false)
                    // Hides the placeholder views that the fallback branch shows.
                    binding.linearLayout.visibility = View.GONE
                    binding.textView.visibility =View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    binding.layout.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE


                    tracker.endPhases("renderPage")

                    trackPageView(
                        AnalyticsPageData(
                            name = "catalogItemDetails.editInventory",
                        )
                    )
                }
                is InventoryUiState.Loading -> {
                    // The save button stays disabled from Loading until an Idle state re-enables
                    // it.
                    binding.saveButton.isEnabled = false
                }
                is InventoryUiState.Idle -> {
                    binding.saveButton.isEnabled = true
                    Logger.logInfo(TAG, "${binding.saveButton.isEnabled}")
                }
                is InventoryUiState.Delayed -> {
                    // The state's delay value fills the inventoryCount placeholder of the
                    // countdown string.
                    val countdown = StringsHelper.getFormatted(R.string.seller_item_edit_inventory_fragment_countdown, "inventoryCount" to inventoryUiState.delay)
                    binding.countAlert.text = countdown
                    binding.countAlert.visibility = View.VISIBLE
                }
                is InventoryUiState.Refreshing -> {
                    binding.countAlert.text = StringsHelper.getString(R.string.seller_item_edit_inventory_fragment_text_3)
                    binding.countAlert.visibility = View.VISIBLE
                }
                is InventoryUiState.Failure -> {
                    SnackbarUtils.make(this.view, StringsHelper.getString(R.string.seller_item_edit_inventory_fragment_text_2), Snackbar.LENGTH_SHORT).show()
                }
                is InventoryUiState.Offline -> {
                    viewModel.showAlert(StringsHelper.getString(R.string.seller_item_edit_inventory_fragment_alert), severity = Severity.Error)
                }
                is InventoryUiState.Initial-> {
                    // Clears the loading flag before leaving, then passes the state's enabled
                    // value back as "inventoryUpdateSuccessful".
                    viewModel.onLoading(false)
                    val intent = Intent().apply {
                        putExtra("inventoryUpdateSuccessful", inventoryUiState.enabled)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
                else -> {
                    // showLoading(false) hides the shimmer and the placeholder, and the
                    // placeholder is then shown again. The net result is no shimmer, with the
                    // placeholder and its text visible.
                    showLoading(false)
                    binding.linearLayout.visibility = View.VISIBLE
                    binding.textView.visibility = View.VISIBLE
                }
            }
        }

        // Forwards every change of loading2 to onLoading.
        viewModel.loading2.observe(viewLifecycleOwner) { isLoading ->
            viewModel.onLoading(isLoading)
        }

        binding.saveButton.setDebouncedClickListener(EditInventoryClickListener(this, 0))

        // The link button is shown and wired only when WFS is off; otherwise this code leaves its
        // visibility unchanged.
        if (!isWfsEnabled) {
            binding.linkButton.visibility = View.VISIBLE
            binding.linkButton.setDebouncedClickListener(ClickHandler(this, 1))
        }
    }
    /**
     * The adapter receives view model callbacks, the save button and the accessibility
     * touch-exploration setting only when it is first created; later calls pass just the new
     * items.
     */
    private fun attachRecyclerView(items: List<NodesModalInfo>, isLoggedIn: Boolean) {
        if (binding.recyclerView.adapter == null) {
            val adapter = NodesAdapter(
                items,
                isLoggedIn,
                UpdateFulfillmentQtyLambda(viewModel),
                ValidateQtyLambda(viewModel),
                UpdateFlagLambda(viewModel),
                focusListener,
                binding.saveButton,
                ContextExtensions.isTouchExplorationEnabled(context)
            )
            binding.recyclerView.adapter = adapter
        } else {
            // The cast holds because this method is the only place shown that sets the adapter.
            val adapter = binding.recyclerView.adapter as NodesAdapter
            // The diff is computed against a copy of the old items before they are replaced.
            val oldItems = ArrayList(adapter.items)
            // The new list is passed first and the copied old list second.
            val callback = NodesDiffCallback(items, oldItems)
            val result = DiffUtil.calculateDiff(callback)
            // The adapter's list is refilled before dispatching, so its data already matches the
            // new items when the change notifications reach it.
            adapter.items.clear()
            adapter.items.addAll(items)
            result.dispatchUpdatesTo(adapter)
        }
    }
}
