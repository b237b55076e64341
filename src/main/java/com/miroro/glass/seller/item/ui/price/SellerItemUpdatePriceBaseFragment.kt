/*
 * Lets a seller edit an item's price. It binds its views by hand in onCreateView and shares
 * PriceUpdateViewModel with the host activity. onViewCreated wires the listeners: a TextWatcher
 * rewrites each edit as a two-decimal US-format amount and checks it against zero and a configured
 * limit, while the save button hands off to SavePriceClickListener. When priceUpdateFlow reports
 * PriceChanged, the fragment stops loading and posts a "priceUpdate" fragment result with the new
 * price, which a listener registered under that key, such as the one in
 * SellerItemUpdatePriceBottomSheet, can receive.
 */
package com.miroro.glass.seller.item.ui.price

import com.miroro.android.seller.R
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBindings

import accessibility.AccessibilityDelegateHelper
import app.state5.Severity
import app.seller.analytics.InputErrorDelegate
import app.seller.analytics.ItemUpdatesEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.core.os.bundleOf
import app.listeners.DebouncedClickUtils
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.databinding.SellerItemPriceUpdateBinding
import app.seller.item2.SellerItemConfigProvider
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ModuleViewEvent
import glass.platform.design.components.WcpAlert
import auth.ui.handlers.EmailFormatter
import lifecycle.LifecycleProperty
import price.update.PriceEditTouchListener
import price.update.PriceEditorActionListener
import price.update.SavePriceClickListener
import living.design.widget.Button
import living.design.widget.Divider
import living.design.widget.textfield.TextField
import app.module3.ApiRegistry
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import java.text.NumberFormat
import java.util.Locale

public class SellerItemUpdatePriceBaseFragment : SellerCommonAuthBaseFragment("SellerItemUpdatePriceBaseFragment") {
   /**
    * The delegate is given the view lifecycle, not the fragment's, so the binding belongs to the
    * view; it is assigned in onCreateView and read by every method that touches views.
    */
   @get:JvmName("getContentBinding")
   internal var contentBinding: SellerItemPriceUpdateBinding by LifecycleProperty<SellerItemPriceUpdateBinding> {
      this.viewLifecycleOwner.lifecycle
   }
   /**
    * Lazy, so requireActivity() only runs on the first read of viewModel, which is after the
    * fragment is attached.
    */
   private final val viewModelDelegate: Lazy<PriceUpdateViewModel>
   /**
    * Supplies the base fragment with this layout's general alert view.
    */
   override final fun alert(): WcpAlert
      {
         return this.contentBinding.alert
      }


   /**
    * Null tells the base fragment that this screen has no global error view.
    */
   override final fun globalErrorView(): SellerGlobalErrorStateView?
      {
         return null
      }


   override final fun sellerViewModel(): SellerBaseViewModel
      {
         return this.viewModel
      }


   /**
    * Used both for the page view tracked in onResume and as the sellerPageName attribute of the
    * module view event.
    */
   override final fun pageName(): String = "editCatalogPrice"
   public final val viewModel: PriceUpdateViewModel
      get() {
         return this.viewModelDelegate.value
      }

   private final val editorActionListener: PriceEditorActionListener
   /**
    * Mirrors whether the price alert and icon are shown; only setPriceFieldsVisible changes it.
    */
   final var fieldsVisible: Boolean = false

   init {
      // The view model is shared with the hosting activity.
      this.viewModelDelegate = ViewModelLazy(
         PriceUpdateViewModel::class,
         { this.requireActivity().viewModelStore },
         { this.requireActivity().defaultViewModelProviderFactory },
         { this.requireActivity().defaultViewModelCreationExtras }
      )
      this.editorActionListener = PriceEditorActionListener(this)
   }

   /**
    * Showing only reveals the alert and icon. Hiding also resets the save button label to the
    * current_price string and sets the text field's end icon mode to 0. onTextChanged calls this
    * with false on every user edit.
    */
   fun setPriceFieldsVisible(fieldsVisible: Boolean) {
      if (fieldsVisible) {
         this.contentBinding.priceAlert.setVisibility(View.VISIBLE)
         this.contentBinding.priceIcon.setVisibility(View.VISIBLE)
         this.fieldsVisible = true
      } else {
         val currentPrice: String = StringsHelper.getString(R.string.seller_item_update_price_base_fragment_current_price)
         this.contentBinding.saveButton.setText(currentPrice)
         this.contentBinding.priceAlert.setVisibility(View.GONE)
         this.contentBinding.priceIcon.setVisibility(View.GONE)
         this.contentBinding.priceField.setEndIconMode(0)
         this.fieldsVisible = false
      }
   }

   /**
    * Sets and announces the error, then installs an InputErrorDelegate built from the error text
    * and a description formatted from the field.
    */
   fun showInvalidPriceError() {
      this.contentBinding.priceField.setError(StringsHelper.getString(R.string.seller_item_update_price_base_fragment_error))
      this.contentBinding.priceField.announceForAccessibility(StringsHelper.getString(R.string.seller_item_update_price_base_fragment_error))
      val contentDescription: String = EmailFormatter.format(this.contentBinding.priceField)
      val errorMessage: String = StringsHelper.getString(R.string.seller_item_update_price_base_fragment_error)
      AccessibilityDelegateHelper.setDelegate(this.contentBinding.priceField, InputErrorDelegate(errorMessage, contentDescription))
   }

   /**
    * Unlike the invalid-price case, the visible error uses one string while the announcement and
    * the delegate both use the announcement string.
    */
   fun showZeroPriceError() {
      this.contentBinding.priceField.setError(StringsHelper.getString(R.string.seller_item_update_price_base_fragment_error_2))
      this.contentBinding.priceField.announceForAccessibility(StringsHelper.getString(R.string.seller_item_update_price_base_fragment_announcement))
      val contentDescription: String = EmailFormatter.format(this.contentBinding.priceField)
      val errorMessage: String = StringsHelper.getString(R.string.seller_item_update_price_base_fragment_announcement)
      AccessibilityDelegateHelper.setDelegate(this.contentBinding.priceField, InputErrorDelegate(errorMessage, contentDescription))
   }

   /**
    * Left empty; loading here goes through viewModel.onLoading, called from the priceEvents and
    * priceUpdateFlow observers.
    */
   public override fun showLoading(connected: Boolean, fromInit: Boolean) {
   }

   /**
    * Looks up each required child in a fixed order and updates missingId before each lookup, so if
    * any lookup returns null, the exception below names the first view that was absent. The
    * divider is only checked for presence and is not passed to the binding.
    */
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val root: View = inflater.inflate(R.layout.seller_item_price_update, container, false)
      var missingId: Int = R.id.price_icon
      val priceIcon: ImageView? = ViewBindings.findChildViewById<View>(root, R.id.price_icon) as ImageView?
      if (priceIcon != null) {
         missingId = R.id.alert_4
         val alert: WcpAlert? = ViewBindings.findChildViewById<View>(root, R.id.alert_4) as WcpAlert?
         if (alert != null) {
            missingId = R.id.price_alert
            val priceAlert: WcpAlert? = ViewBindings.findChildViewById<View>(root, R.id.price_alert) as WcpAlert?
            if (priceAlert != null) {
               missingId = 2131362622
               val divider: Divider? = ViewBindings.findChildViewById<View>(root, 2131362622) as Divider?
               if (divider != null) {
                  missingId = R.id.save_button
                  val saveButton: Button? = ViewBindings.findChildViewById<View>(root, R.id.save_button) as Button?
                  if (saveButton != null) {
                     missingId = R.id.price_field
                     val priceField: TextField? = ViewBindings.findChildViewById<View>(root, R.id.price_field) as TextField?
                     if (priceField != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws.
                        this.contentBinding = SellerItemPriceUpdateBinding(root as ConstraintLayout, priceIcon, alert, priceAlert, saveButton, priceField)
                        return this.contentBinding.root
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups above returned null.
      val resourceName: String = root.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   /**
    * Tracks a page view on every resume, not only when the view is first created.
    */
   public override fun onResume() {
      super.onResume()
      this.trackPageView(
         AnalyticsPageData(
            this.pageName()
         )
      )
   }

   public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Sent once per view creation, unlike the page view in onResume.
      ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
         ModuleViewEvent(
            ContextEnum.lists, PageEnum.itemUpdates, null, null, "sellerPageName" to this.pageName()
         )
      )
      // Either argument may be null; both are passed as-is to the touch and save listeners.
      val itemId: String? = this.arguments?.getString("itemId")
      val sku: String? = this.arguments?.getString("sku")
      val defaultPriceHint: String = StringsHelper.getString(R.string.seller_item_update_price_base_fragment_default_price_hint)
      // The text is set before the TextWatcher is added below, so this prefill is neither
      // reformatted nor validated.
      this.contentBinding.priceField.editText.setText(R.string.seller_item_update_price_base_fragment_default_price_hint)
      val emptyError: String = ""
      AccessibilityDelegateHelper.setDelegate(this.contentBinding.priceField, InputErrorDelegate(emptyError, defaultPriceHint))
      this.contentBinding.priceField.editText.setOnTouchListener(PriceEditTouchListener(this, defaultPriceHint, itemId))
      val priceUpdate = this.viewModel.priceUpdateFlow
      val priceUpdateOwner: LifecycleOwner = this.viewLifecycleOwner
      // PriceChanged ends loading and publishes the result; Empty shows an error alert; any other
      // state is ignored.
      priceUpdate.observe(priceUpdateOwner) { state ->
         if (state is PriceUpdateState.PriceChanged) {
            this.viewModel.onLoading(false)
            this.setFragmentResult(
               "priceUpdate",
               bundleOf("isPriceUpdateSuccessful" to true, "updatedPrice" to state.price)
            )
         } else if (state is PriceUpdateState.Empty) {
            this.viewModel.showAlert(StringsHelper.getString(R.string.seller_item_update_price_base_fragment_alert), null, null, Severity.Error, false)
         }
      }
      val priceEvents: LiveData<Boolean> = this.viewModel.priceEvents
      val priceEventsOwner: LifecycleOwner = this.viewLifecycleOwner
      // Each emission toggles the view model's loading state directly.
      priceEvents.observe(priceEventsOwner) {
         this.viewModel.onLoading(it)
      }
      // Same label that setPriceFieldsVisible(false) restores.
      val saveLabel: String = StringsHelper.getString(R.string.seller_item_update_price_base_fragment_current_price)
      this.contentBinding.saveButton.setText(saveLabel)
      DebouncedClickUtils.setDebouncedClickListener(
         this.contentBinding.saveButton, SavePriceClickListener(this, itemId, sku)
      )
      // Reformats the typed digits as a price with two decimals and validates it.
      this.contentBinding.priceField.editText.addTextChangedListener(object : TextWatcher {
         // The watcher detaches itself before setText and reattaches afterwards; otherwise the
         // rewrite would call afterTextChanged again and recurse. Typing 5 after "12.34" gives
         // "12.345": the dots and commas are removed to get "12345", so pLong becomes 123.45, and
         // longValue 12345 formats as "123.45". Plain "5" has no dot, so pLong stays 0.0 and 5
         // formats as "0.05". Text that doesn't parse as a Long becomes 0 and shows "0.00".
         override fun afterTextChanged(s: Editable?) {
            val fragment = this@SellerItemUpdatePriceBaseFragment
            fragment.contentBinding.priceField.editText.removeTextChangedListener(this)
            var stringValue: String = s.toString()
            var pLong: Double = 0.0
            if (stringValue.contains(".")) {
               stringValue = stringValue.replace(".", "").replace(",", "")
               pLong = (stringValue.toDoubleOrNull() ?: 0.0) / 100
            }

            val parsedValue: Long? = stringValue.toLongOrNull()
            val longValue: Long
            if (parsedValue != null) {
               longValue = parsedValue
            } else {
               longValue = 0L
            }

            val doubleValue: Double = longValue / 100.0
            val formatter: NumberFormat = NumberFormat.getInstance(Locale.US)
            formatter.setMaximumFractionDigits(2)
            formatter.setMinimumFractionDigits(2)
            // US grouping is kept, so 123456 becomes "1,234.56"; the comma is stripped on the next
            // edit above.
            val referenceStartUse: String = formatter.format(doubleValue)
            fragment.contentBinding.priceField.editText.setText(referenceStartUse)
            fragment.contentBinding.priceField.editText.setSelection(referenceStartUse.length)
            val contentDescription: String = EmailFormatter.format(fragment.contentBinding.priceField)
            val emptyError: String = ""
            AccessibilityDelegateHelper.setDelegate(fragment.contentBinding.priceField, InputErrorDelegate(emptyError, contentDescription))
            fragment.contentBinding.priceField.editText.addTextChangedListener(this)
            // "0.00" parses to zero; grouped values such as "1,234.56" don't parse at all and
            // count as non-zero.
            val isZero: Boolean = referenceStartUse.toDoubleOrNull() == 0.0
            // pLong is in currency units, and a price equal to the limit already counts as
            // exceeding it. The zero check runs first, so a zero price never shows the limit
            // error.
            val exceedsMaxPrice: Boolean = pLong >= SellerItemConfigProvider.provide().getSellerPriceRangeLimit()
            if (isZero) {
               fragment.showZeroPriceError()
            } else if (exceedsMaxPrice) {
               fragment.showInvalidPriceError()
            } else {
               fragment.contentBinding.priceField.setError(null)
            }
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
         }

         // Fires only for user edits, because afterTextChanged detaches the watcher while it
         // rewrites the text.
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this@SellerItemUpdatePriceBaseFragment.setPriceFieldsVisible(false)
         }
      })
      this.contentBinding.priceField.editText.setOnEditorActionListener(this.editorActionListener)
      // Binds page events with this fragment's analytics attributes.
      val pageAttributes: Map<String, String> = this.analyticsAttributes()
      ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
         this, ItemUpdatesEvent(pageAttributes)
      )
   }

   companion object {
       /** The fragment's view binding property, as the Java listeners read it. */
       @JvmField
       val contentBindingProperties: Array<KProperty<Any>> = arrayOf(SellerItemUpdatePriceBaseFragment::contentBinding)
   }
}
