/*
 * A compound view that inflates the subscribe underlined button layout through view binding and
 * exposes that binding so callers can reach its child views.
 */
package com.miroro.glass.subscriptions.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.subscriptions.api.model.ItemDetails
import com.miroro.glass.subscriptions.api.model.PetRxDetails
import com.miroro.glass.subscriptions.api.model.SourceContext
import com.miroro.glass.subscriptions.api.model.SubscriptionDetails
import databinding.SubscribeUnderlinedButtonBinding
import model.SubscribeButtonDetails

class SubscribeUnderlinedButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr
) {
  val binding: SubscribeUnderlinedButtonBinding

  init {
    // Inflating with attachToParent false and then calling addView makes the layout's root a
    // separate child nested inside this ConstraintLayout, and the binding keeps references to its
    // views.
    binding = SubscribeUnderlinedButtonBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
  }

  fun setupSubscribeButton(
    sourceContext: SourceContext,
    buttonDetails: SubscribeButtonDetails,
    itemDetails: ItemDetails,
    petRxDetails: PetRxDetails,
    subscriptionDetails: SubscriptionDetails
  ) {
    val subscribeButton = binding.icSubscribeButton
    // Always fails with a NullPointerException.
    throw NullPointerException()
  }
}
