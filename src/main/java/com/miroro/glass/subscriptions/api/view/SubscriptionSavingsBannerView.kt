/*
 * A banner view that inflates its layout directly into this LinearLayout and exposes the resulting
 * binding.
 */
package com.miroro.glass.subscriptions.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.SubscriptionSavingsBannerBinding
import app.auth.views.MixedClickListener

class SubscriptionSavingsBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(
  context,
  attrs,
  defStyleAttr
) {

  val binding: SubscriptionSavingsBannerBinding

  init {
    // Inflating with this view as the parent attaches the layout's children here, so bind(this)
    // treats this view as the binding root and finds them among its children.
    LayoutInflater.from(context).inflate(R.layout.subscription_savings_banner, this)
    binding = SubscriptionSavingsBannerBinding.bind(this)
  }


  private fun setActionButton(editEnabled: Boolean) {
    binding.subscriptionAction.visibility = if (editEnabled) VISIBLE else GONE
    binding.line.visibility = if (editEnabled) VISIBLE else GONE
    binding.bannerContainer.setOnClickListener(MixedClickListener(this, binding.bannerContainer, 1))
    binding.bannerContainer.isClickable = editEnabled
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
