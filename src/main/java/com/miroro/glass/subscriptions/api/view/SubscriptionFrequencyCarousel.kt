/*
 * Hosts a RecyclerView of frequency options, backed by its own SubscriptionFrequencyAdapter, and
 * acts as that adapter's scroll listener. setupFrequencyCarousel pushes the options, the selection
 * callback and the analytics data into the adapter. It then scrolls toward the chosen option and
 * sets the adapter's selectedPosition, which getSelectedFrequencyOptions later reads back.
 * Scrolling is skipped whenever touch exploration is on.
 */
package com.miroro.glass.subscriptions.api.view

import subscription.analytics.FocusCarouselItemRunnable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.glass.subscriptions.api.model.FrequencyOption
import databinding.SubscriptionFrequencyCarouselBinding
import subscription.options.FrequencyOptionSelection
import app.ui.scroll.CenterSmoothScroller
import viewutil.ContextExtensions

class SubscriptionFrequencyCarousel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr
), SubscriptionFrequencyAdapter.FrequencyOptionListener {

  val binding: SubscriptionFrequencyCarouselBinding
  private val adapter = SubscriptionFrequencyAdapter()

  init {
    binding = SubscriptionFrequencyCarouselBinding.inflate(LayoutInflater.from(context), this, false)
    addView(binding.root)
    binding.rvFrequencyOptions.adapter = adapter
  }

  override fun smoothScrollTo(position: Int) {
    if (ContextExtensions.isTouchExplorationEnabled(context)) {
      return
    }
    // The cast assumes the RecyclerView uses a LinearLayoutManager. The scroller carries the
    // target index, and the layout manager runs it.
    val layoutManager = binding.rvFrequencyOptions.layoutManager as LinearLayoutManager
    val smoothScroller = CenterSmoothScroller(
      binding.rvFrequencyOptions.context
    )
    smoothScroller.targetPosition = position
    layoutManager.startSmoothScroll(smoothScroller)
  }

  override fun scrollToPositionDelayed(
    position: Int,
    view: View
  ) {
    // Posts a FocusCarouselItemRunnable carrying this carousel and the index onto the given view's
    // queue, to run after CAROUSEL_ITEM_SCROLL_DELAY, which is 300 ms.
    view.postDelayed(
      FocusCarouselItemRunnable(
        this,
        position
      ), CAROUSEL_ITEM_SCROLL_DELAY.toLong()
    )
  }

  fun setupFrequencyCarousel(
    frequencyOptions: List<FrequencyOption>?,
    analyticAttributes: Map<String, Any?> = mapOf(),
    frequencyOptionSelectedOnClick: (FrequencyOptionSelection) -> Unit,
    userSelection: Int? = null,
    usItemId: String = "",
    showHeader: Boolean = true
  ) {
    // A null list leaves the carousel untouched, including the visibility of the header and the
    // list.
    frequencyOptions ?: return
    // This is -1 when no option is flagged, which matches the adapter's no-selection value. For
    // example, flags false, true, false give 1.
    val defaultSelection = frequencyOptions.indexOfFirst { it.isSelected }

    binding.yourSubscription.visibility = if (showHeader) View.VISIBLE else View.GONE

    with(binding.rvFrequencyOptions) {
      visibility = View.VISIBLE
    }

    adapter.apply {
      this.frequencyOptions = frequencyOptions
      this.frequencyOptionSelectedOnClick = frequencyOptionSelectedOnClick
      this.analyticAttributes = analyticAttributes
      this.usItemId = usItemId
      notifyItemRangeChanged(0, frequencyOptions.size - 1, null)
    }
    if (!ContextExtensions.isTouchExplorationEnabled(binding.rvFrequencyOptions.context)) {
      // A given userSelection overrides the flagged default, so with userSelection 2 the scroll
      // targets index 2 whatever isSelected says.
      smoothScrollTo(userSelection ?: defaultSelection)
    }
    adapter.listener = this@SubscriptionFrequencyCarousel
    // Because selectedPosition is set explicitly, the adapter's bind-time preselection of a
    // flagged option applies only while this stays -1.
    adapter.selectedPosition = userSelection ?: defaultSelection
  }

  /**
   * Returns the option at the adapter's selectedPosition, or null when nothing is selected or no
   * options were set. With three options and selectedPosition 1, it returns the second one.
   */
  fun getSelectedFrequencyOptions(): FrequencyOption? {
    return if (adapter.selectedPosition != -1 && adapter.frequencyOptions.isNotEmpty()) {
      adapter.frequencyOptions[adapter.selectedPosition]
    } else {
      null
    }
  }

  companion object{
    const val CAROUSEL_ITEM_SCROLL_DELAY = 300
  }
}
