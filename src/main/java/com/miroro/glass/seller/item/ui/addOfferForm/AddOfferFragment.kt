/*
 * Runs the add-offer screen, which shows a product card and a list of form inputs in one
 * RecyclerView fed by a combined adapter. AddOfferViewModel drives the screen through LiveData. A
 * loading flag swaps a shimmer for the list. State events submit offers to the adapter, navigate
 * back after success or discard, or send analytics events. On back, the form's inputs are checked
 * and the user is asked to confirm before edits are lost.
 */
package com.miroro.glass.seller.item.ui.addOfferForm

import kotlin.reflect.KProperty
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import app.addoffer.AddOfferSubmitClickListener
import app.addoffer.AddOfferViewModel
import app.addoffer.ProductUrlAction
import app.addoffer.item
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.module3.ApiRegistry
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.databinding.SellerItemAddOfferFragmentBinding
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferFormInputs
import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferProduct
import viewutil.getParcelableCompat
import ui.binding2.BindingDelegate
import seller.events.SellerEvent
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import app.listeners.setDebouncedClickListener
import app.startup4.NavigationEntryArguments
import app.seller.ui.AddOfferFormViewBinder
import app.seller.ui.FormInputsBinder
import ui.binding2.ContextNullFunction as FormInputsViewSetup
import app.seller.ui.ProductBinder
import app.seller.ui.ProductCardViewBinder
import ui.binding2.ContextNullFunction as ProductViewSetup
import navigation2.SellerItemApi
import app.styledtext.StringsHelper
import seller.ui.controls.ButtonOptions
import app.seller.analytics.ConditionItemDetailEvent
import app.seller.analytics.ItemDetailsPageTracker
import app.seller.analytics.SellingPriceEvent
import app.seller.analytics.SkuItemDetailEvent
import app.seller.analytics.ViewOnWalmartEvent
import app.seller.analytics.WeightEvent

internal class AddOfferFragment : SellerCommonAuthBaseFragment(AddOfferFragment::class.java.simpleName) {

  /**
   * Tied to the view lifecycle, so binding is only readable between onCreateView and the view's
   * destruction.
   */
  var binding by LifecycleProperty<SellerItemAddOfferFragmentBinding> { viewLifecycleOwner.lifecycle }

  override fun sellerViewModel() = viewModel

  override fun alert(): WcpAlert = binding.alert

  override fun globalErrorView(): SellerGlobalErrorStateView = binding.serverErrorStateView

  override fun pageName(): String = "isbmAddOffer"

  /**
   * Always returns true, so the back press counts as handled here; actually leaving happens later,
   * through the dialog or the DiscardChange event.
   */
  override fun canGoBack(): Boolean {
    val viewModel = viewModel
    // The form counts as edited once any input holds a value
    var isFormEdited = false
    for (input in viewModel.formInputs) {
      when (input) {
        is FormInputType.AlphaNumericInput -> isFormEdited = isFormEdited || input.item.userInput.isNotEmpty()
        is FormInputType.DecimalInput -> isFormEdited = isFormEdited || input.item.userInput.isNotEmpty()
        is FormInputType.PriceInput -> isFormEdited = isFormEdited || input.item.userInput.isNotEmpty()
        is FormInputType.SelectInput -> isFormEdited = isFormEdited ||
          (input.item.userInput.isNotEmpty() &&
            input.item.userInput != StringsHelper.getString(R.string.seller_item_add_offer_form_select_placeholder))
        is FormInputType.StaticTextInput -> {}
      }
    }
    if (isFormEdited) {
      val positiveButtonText: String = StringsHelper.getString(R.string.seller_item_add_offer_form_positive_button_text)
      val negativeButtonText: String = StringsHelper.getString(R.string.seller_item_add_offer_form_negative_button_text)
      val errorTitle: String = StringsHelper.getString(R.string.seller_item_add_offer_form_error_title)
      val errorMessage: String = StringsHelper.getString(R.string.seller_item_add_offer_form_error_message)
      // Asks the user to confirm leaving when some input holds a value, instead of popping the
      // screen straight away.
      viewModel.showDialog(errorMessage, positiveButtonText, negativeButtonText, errorTitle, false)
    } else {
      // With nothing entered, this posts DiscardChange, the same event the state observer below
      // handles by popping the back stack.
      viewModel.stateLiveData.value = SellerEvent.DiscardChange.INSTANCE
    }
    return true
  }

  override fun showLoading(online: Boolean, oldValue: Boolean) {
    // Do nothing
  }

  val viewModel by viewModels<AddOfferViewModel>()

  /**
   * Replaced in onViewCreated by the combined adapter; the observers registered earlier only
   * deliver once the view lifecycle has started, after that replacement.
   */
  private var itemAdapter = ConcatenatedList()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = SellerItemAddOfferFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Removing the layout animation stops the scroll view's children from animating in when they
    // are laid out.
    binding.scrollView.layoutAnimation = null

    applyOptions(ButtonOptions(showBackButton = true, showToolbar = true))

    // When the product argument is absent, neither branch runs, so no loading is started from
    // here.
    arguments?.getParcelableCompat(SellerAddItemProduct::class.java, "ARG_SELLER_ITEM_ADD_OFFER_FORM_PAGE")?.let { product ->

      performanceTracker.startPhases("networkCall")
      // With no error shown, refresh runs the network call; otherwise the product is rebuilt from
      // the arguments and only the form specs are loaded.
      if (!viewModel.isErrorShown()) {
        viewModel.refresh(runNetworkCall = true)
      } else {

        // Null conditionValues become an empty mutable list, so productConditions is never null.
        viewModel.addOfferProduct = SellerAddOfferProduct(
          id = product.itemId,
          gtin = product.gtin,
          image = product.image,
          title = product.productName,
          usBuyBoxPrice = product.usBuyBoxPrice,
          viewOnStoreLink = product.itemUrl,
          productConditions = product.conditionValues?.toMutableList() ?: mutableListOf<String>(),
          viewOnStoreOnClick = ProductUrlAction(viewModel, product))
        viewModel.loadOfferFormSpecs()
      }
    }


    // The shimmer and the list swap places: while loading, the shimmer shows and animates while
    // the list and parent container are hidden.
    viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
      binding.shimmerLayout.isVisible = isLoading
      binding.recyclerView.isGone = isLoading
      binding.shimmerLayout.apply {
        if(isLoading)
          this.startShimmer()
        else
         this.stopShimmer()
      }

      binding.parentContainer.isVisible = !isLoading

    }

    viewModel.publicStateLiveData.observe(viewLifecycleOwner) { state ->
      when (state) {
        is SellerEvent.OffersLoaded -> {
          // The networkCall phase started before loading ends here, and renderPage covers only
          // submitting the offers to the adapter.
          performanceTracker.endPhases("networkCall")
          performanceTracker.startPhases("renderPage")
          itemAdapter.submitList(state.offers)
          performanceTracker.endPhases("renderPage")
        }

        is SellerEvent.AddOfferSuccess -> {
          // Focus is cleared on whichever view holds it before the screen is popped.
          binding.root.findFocus()?.apply {
            clearFocus()
          }
          // Pops back to the destination whose action id the item API returns for a null saved
          // state; passing false keeps that destination on the stack.
          findNavController().popBackStack(
            (ApiRegistry.requireApi(SellerItemApi::class.java).saveItemState(null).navArgs as NavigationEntryArguments).actionId,
            false)
        }

        is SellerEvent.DiscardChange -> findNavController().popBackStack()
        is SellerEvent.OffersRefreshed -> {
          itemAdapter.submitList(state.offers)
          itemAdapter.refreshItem(1)
        }

        else -> {
          // The remaining events only send analytics, each under its own event name with the
          // page's attributes; OffersWithMessage also resubmits the offers like OffersRefreshed.
          if (state is SellerEvent.OffersWithMessage) {

            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
              binding.root, "conditionClick", ConditionItemDetailEvent(analyticsAttributes(), state.message))

            itemAdapter.submitList(state.offers)
            itemAdapter.refreshItem(1)
          }
          if (state is SellerEvent.SearchQuery) {

            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
              binding.root, "skuClick", SkuItemDetailEvent(analyticsAttributes(), state.query))

          }
          if (state is SellerEvent.FilterQuery) {

            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
              binding.root, "sellingPriceClick", SellingPriceEvent(analyticsAttributes(), state.query))

          }
          if (state is SellerEvent.ReplyText) {

            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
              binding.root, "weight", WeightEvent(analyticsAttributes(), state.text))

          }
          if (state is SellerEvent.ViewOnWalmartClick) {

            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
              binding.root, "viewOnWalmartClick", ViewOnWalmartEvent(analyticsAttributes(), state.message))

          }
        }
      }
    }


    // Each delegate binds one model class, so SellerAddOfferProduct items render as product cards
    // and SellerAddOfferFormInputs items as form input views.
    itemAdapter = combine(
      BindingDelegate(SellerAddOfferProduct::class.java, ProductCardViewBinder, ProductBinder, ProductViewSetup),
      BindingDelegate(SellerAddOfferFormInputs::class.java, AddOfferFormViewBinder, FormInputsBinder, FormInputsViewSetup))
    binding.recyclerView.apply {
      // With no item animator, refreshes such as refreshItem(1) redraw without change animations.
      itemAnimator = null
      adapter = itemAdapter
    }

    // Width matches the parent and height wraps the content, so the list sizes to its items inside
    // the scroll view.
    binding.recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The debounced listener suppresses repeated taps in quick succession on the submit button.
    binding.buttonPurchaseOptions.setDebouncedClickListener(AddOfferSubmitClickListener(view, this))


    // Binds this fragment's lifecycle events to page tracking through ItemDetailsPageTracker.
    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, ItemDetailsPageTracker)
  }

  companion object {
      /** The fragment's view binding property, as the Java listeners read it. */
      @JvmField
      val delegatedProperties: Array<KProperty<Any>> = arrayOf(AddOfferFragment::binding)
  }
}
