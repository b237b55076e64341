/*
 * Shows each subscription frequency option as a selectable card in a RecyclerView and tracks the
 * chosen one by its position. The hosting carousel fills frequencyOptions, the selection callback
 * and the analytics fields, then sets selectedPosition. Each bind reads that position to style the
 * card and to build its accessibility text. Clicks go to a FrequencyOptionClickListener, which
 * receives this adapter, the option, its position and the holder. The carousel registers itself as
 * the listener for scroll requests.
 */
package com.miroro.glass.subscriptions.api.view

import subscription.analytics.FrequencyOptionClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.subscriptions.api.model.FrequencyOption
import databinding.SubscriptionFrequencyItemBinding
import subscription.options.FrequencyOptionSelection
import app.styledtext.StringsHelper
import viewutil.ContextExtensions

class SubscriptionFrequencyAdapter :
  RecyclerView.Adapter<SubscriptionFrequencyAdapter.FrequencyViewHolder>() {

  /**
   * The carousel replaces this list as a whole, and getItemCount and every bind read it directly,
   * so positions index straight into it.
   */
  var frequencyOptions: List<FrequencyOption> = listOf()
  var frequencyOptionSelectedOnClick: (FrequencyOptionSelection) -> Unit = { _ -> }
  /**
   * Index into frequencyOptions of the chosen option, or -1 when nothing is chosen. Each bound
   * position is compared against it to pick the selected styling.
   */
  var selectedPosition = -1
  var listener: FrequencyOptionListener? = null
  /**
   * This is set only in init, so whether the most-common badge shows depends solely on each
   * option's isMostCommon flag.
   */
  val badgeEnabled: Boolean
  /**
   * Neither this nor usItemId is read here. They travel with the adapter, which is handed to each
   * row's click listener.
   */
  var analyticAttributes: Map<String, Any?> = mapOf()
  var usItemId: String = ""

  override fun getItemCount(): Int = frequencyOptions.size

  init {
    badgeEnabled = true
  }

  inner class FrequencyViewHolder(
    val binding: SubscriptionFrequencyItemBinding,
    val onClick: (FrequencyOptionSelection) -> Unit
  ) : RecyclerView.ViewHolder(binding.root)

  override fun onBindViewHolder(
    holder: FrequencyViewHolder,
    position: Int
  ) {
    // Preselect the flagged option while nothing is selected yet.
    if (selectedPosition == -1 && frequencyOptions[position].isSelected) {
      selectedPosition = holder.adapterPosition
    }
    val option = frequencyOptions[position]
    with(holder.binding) {
      // DAYS and WEEKS each get their own suffix. Any other unit falls back to the per-month
      // format, so a value of 2 with the unit MONTHS is formatted through slash_month.
      tvFrequencyDescription.text = when (option.unitOfMeasure) {
        "DAYS" -> StringsHelper.getFormatted(
          R.string.slash_day,
          "value" to option.value
        )
        "WEEKS" -> StringsHelper.getFormatted(
          R.string.slash_week,
          "value" to option.value
        )
        else -> StringsHelper.getFormatted(
          R.string.slash_month,
          "value" to option.value
        )
      }
      // This is built after the text is set, so the spoken label reuses the formatted frequency.
      // The state is true only for the row at selectedPosition.
      tvFrequencyDescription.contentDescription = StringsHelper.getFormatted(
        R.string.frequency_selected_desc,
        "state" to (selectedPosition == position),
        "frequency" to (tvFrequencyDescription.text.toString())
      )

      tvBadge.apply {
        visibility = if (option.isMostCommon && badgeEnabled) View.VISIBLE else View.GONE
        this.text = StringsHelper.getString(R.string.most_common)
      }

      // Both branches set the selection flag, text style, text color, stroke width and stroke
      // color, because a recycled holder keeps the previous row's look unless every one of these
      // is rewritten.
      if (selectedPosition == position) {
        subscriptionFrequencyCard.isSelected = true
        tvFrequencyDescription.setTextAppearance(R.style.LDS_SUBHEADING)
        tvFrequencyDescription.setTextColor(
          ContextExtensions.getThemeAttrData(
            tvFrequencyDescription.context,
            R.attr.secondaryColor
          )
        )
        card.strokeWidth =
          ContextExtensions.getThemeDimensionPixelSize(card.context, R.attr.borderThickness2)
        card.setStrokeColor(ContextExtensions.getThemeAttrData(card.context, R.attr.secondaryColor))
      } else {
        subscriptionFrequencyCard.isSelected = false
        tvFrequencyDescription.setTextAppearance(R.style.LDS_CAPTION)
        tvFrequencyDescription.setTextColor(
          ContextExtensions.getThemeAttrData(
            tvFrequencyDescription.context,
            R.attr.secondaryColor80
          )
        )
        card.strokeWidth =
          ContextExtensions.getThemeDimensionPixelSize(card.context, R.attr.borderThickness)
        card.setStrokeColor(ContextExtensions.getThemeAttrData(card.context, R.attr.secondaryColor60))
      }
      // A new listener is set on each bind and captures the option and position as they were at
      // this bind.
      root.setOnClickListener(
        FrequencyOptionClickListener(
          this@SubscriptionFrequencyAdapter,
          option,
          position,
          holder
        )
      )

    }

  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): FrequencyViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.subscription_frequency_item, null) as View
    // The holder keeps the callback that is current when it is created. Replacing
    // frequencyOptionSelectedOnClick later does not update holders that already exist.
    return FrequencyViewHolder(SubscriptionFrequencyItemBinding.bind(view), frequencyOptionSelectedOnClick)
  }

  /**
   * SubscriptionFrequencyCarousel implements this: smoothScrollTo centers an index, and
   * scrollToPositionDelayed posts a delayed focus task.
   */
  interface FrequencyOptionListener {
    fun smoothScrollTo(index: Int)
    fun scrollToPositionDelayed(
      position: Int,
      view: View
    )
  }

}
