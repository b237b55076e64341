/*
 * Binds the edit-mode carrier form to an item. It fills the carrier, tracking number and tracking
 * URL fields, shows or hides alerts from the item's flags, and sets field errors from its
 * validation flags. A click on the carrier field or its end icon calls onEditClick, and the
 * tracking number's end icon calls onClearClick. Text watchers pass both field values to
 * onCarrierChanged as the user types. The shared trackingNo LiveData is observed once per binding:
 * the observer is kept in a map keyed by binding, so a rebind removes the old observer before
 * adding a new one.
 */
package orderdetails.bindings

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.WeakHashMap
import accessibility.AccessibilityDelegateHelper
import accessibility.InfoAccessibilityDelegate
import app.bindings.CarrierFormBinding
import app.listeners.setDebouncedClickListener
import app.styledtext.StringsHelper
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import seller.orders.SellerOrderGroupItemCarrierDetailsEditModeItem
import ui.binding2.BindingViewHolder

internal class CarrierFormBinder(val onCarrierChanged: (String, String) -> Unit, val trackingNo: LiveData<String>, val lifecycleOwner: LifecycleOwner, val onEditClick: () -> Unit, val onClearClick: () -> Unit) : (BindingViewHolder<SellerOrderGroupItemCarrierDetailsEditModeItem, CarrierFormBinding>, CarrierFormBinding, SellerOrderGroupItemCarrierDetailsEditModeItem) -> Unit {
  /**
   * Holds the observer last registered for each binding, so the next bind of that binding can
   * unregister it first.
   */
  private val trackingNoObservers = WeakHashMap<CarrierFormBinding, Observer<String>>()

  override fun invoke(viewHolder: BindingViewHolder<SellerOrderGroupItemCarrierDetailsEditModeItem, CarrierFormBinding>, carrierFormBinding: CarrierFormBinding, item: SellerOrderGroupItemCarrierDetailsEditModeItem) {
    with(carrierFormBinding) {
      alert.text = StringsHelper.getString(R.string.seller_order_in_progress_carrier_other_carrier_alert)
      // The alert is visible only when the item uses the other-carrier option.
      alert.isGone = !item.isOtherCarrier
      if (item.isOtherCarrier) alert.run {
        // Focus and an announcement happen only when the alert is shown.
        requestFocus()
        announceForAccessibility(StringsHelper.getString(R.string.seller_order_in_progress_carrier_other_carrier_alert))
      }
      // The tracking URL field follows the same flag as the alert and is shown only for the
      // other-carrier option.
      trackingUrlField.isGone = !item.isOtherCarrier

      with (carrierField) {
        // Major appliance items lock the field to a fixed SellerCarrier, disable editing and show
        // carrierAlert; the field error is assigned only in the else branch.
        if (item.isMajorAppliance) {
          editText.setText(SellerCarrier("RXO", "100784").name)
          editText.isEnabled = false
          carrierAlert.isGone = false
        } else {
          editText.setText(item.carrier?.name)
          editText.isEnabled = true
          carrierAlert.isGone = true
          error = if (item.carrierIsEmpty) StringsHelper.getString(R.string.seller_order_details_get_carrier_empty) else null
        }

        // The carrier field gets InfoAccessibilityDelegate, while its start icon, if the lookup
        // finds one, is hidden from accessibility services.
        AccessibilityDelegateHelper.setDelegate(this, InfoAccessibilityDelegate())
        findViewById<View>(R.id.text_input_start_icon)?.accessibilityDelegate =
            HiddenAccessibilityDelegate()
      }
      with(trackingNoField) {
        editText.setText(item.trackingNo ?: "")
        // An empty value takes precedence when both error flags are set.
        error = when {
          item.trackingNoIsEmpty -> StringsHelper.getString(R.string.seller_order_carrier_no_tracking_no_field)
          item.trackingNoHasSpecialCharacters -> StringsHelper.getString(R.string.seller_order_carrier_no_tracking_no_special_character_field)
          else -> null
        }
        // Unlike the carrier field, this lookup uses !!, so a missing start icon throws here.
        AccessibilityDelegateHelper.setDelegate(
          this.findViewById<View>(R.id.text_input_start_icon)!!,
          ContentDescriptionDelegate()
        )
      }
      with(trackingUrlField) {
        editText.setText(item.trackingUrl ?: "")
        helperText = StringsHelper.getString(R.string.seller_order_carrier_no_tracking_url_field_disclaimer)
        // An empty value takes precedence over a format error; on a format error the cursor moves
        // to the end, so a 20-character URL leaves it at position 20.
        error = when {
          item.trackingUrlIsEmpty -> StringsHelper.getString(R.string.seller_order_carrier_no_tracking_url_field)
          item.trackingUrlFormat -> {
            editText.text?.let {
              if (it.isNotEmpty())
                editText.setSelection(it.length)
            }
            StringsHelper.getString(R.string.seller_order_carrier_no_tracking_url_format_field)
          }
          else -> null
        }
      }
      qtyAlert.isGone = !item.showQtyValidityAlert
      // Both the field text (with a debounce) and, unless the item is a major appliance, the end
      // icon open the carrier editor.
      carrierField.editText.setDebouncedClickListener { onEditClick.invoke() }
      carrierField.resetEndIcon()
      if (!item.isMajorAppliance)
        carrierField.setEndIconClickListener {
          onEditClick.invoke()
        }
      else {
        // With no end icon, the locked major-appliance carrier offers nothing to tap except the
        // disabled text.
        carrierField.endIconMode = END_ICON_NONE
      }

      trackingNoField.resetEndIcon()
      trackingNoField.setEndIconClickListener {
        onClearClick.invoke()
      }
      // Each watcher gets the whole binding plus its own EditText, so it can tell which field
      // changed while reading both values.
      trackingUrlField.editText.addTextChangedListener(
        CarrierTextWatcher(
          this,
          trackingUrlField.editText,
          onCarrierChanged
        )
      )
      trackingNoField.editText.addTextChangedListener(
        CarrierTextWatcher(
          this,
          trackingNoField.editText,
          onCarrierChanged
        )
      )

      // Dropping the earlier observer keeps a single LiveData update from writing the field
      // through several stale observers.
      trackingNoObservers.remove(carrierFormBinding)?.let { trackingNo.removeObserver(it) }
      // Empty emissions are ignored, so they never clear what is already in the field.
      val trackingNoObserver = Observer<String> { trackingNo ->
        if (trackingNo.isNotEmpty()) {
          // Setting the text triggers this field's CarrierTextWatcher, which revalidates it and
          // calls onCarrierChanged.
          trackingNoField.editText.setText(trackingNo)
        }
      }
      trackingNoObservers[carrierFormBinding] = trackingNoObserver
      // Observation also ends with the lifecycle of lifecycleOwner, not only on rebind.
      trackingNo.observe(lifecycleOwner, trackingNoObserver)
    }
  }
}
