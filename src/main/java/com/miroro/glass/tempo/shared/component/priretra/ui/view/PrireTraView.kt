/*
 * Shows a heading and a RecyclerView of service cards inside a ConstraintLayout. The heading comes
 * from a PrireTraConfig, and the cards come from PrireTraItem lists submitted to the public
 * adapter. When a card is bound, clicking it calls onTileClick with that item, and each non-null
 * callout factory receives the item's label and the card's name view. Factories are read at bind
 * time, so setCalloutFactories affects only cards bound afterwards.
 */
package com.miroro.glass.tempo.shared.component.priretra.ui.view

import app.accessibility2.AccessibilityUtils
import accessibility.AccessibilityHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ButtonListBinding
import app.view.binding.PrireTraCardBinding
import com.miroro.glass.tempo.shared.component.priretra.network.PrireTraConfig as ServicesGrid
import seller.events3.PrireTraItem
import imageloader.load
import living.design.widget.Card

/**
 * View class for the Services Grid module component
 *
 * RecyclerView Adapter is used to display the service cards.
 */
internal class PrireTraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    internal val binding: ButtonListBinding = ButtonListBinding.inflate(LayoutInflater.from(context), this)
    var onCtaClick: () -> Unit = {}
    var onViewAllClick: () -> Unit = {}
    var onSecondaryClick: () -> Unit = {}
    /**
     * Called with the bound item whenever its card is clicked.
     */
    var onTileClick: (PrireTraItem) -> Unit = {}
    /**
     * A ListAdapter, so card data arrives through submitList and is diffed with ItemDiffCallback.
     */
    val adapter = PrireTraAdapter()

    init {
        AccessibilityHelper.setHeading(binding.heading, true)

        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * Only the heading is applied here; the config's services do not reach the grid through this
     * method.
     */
    fun setPrireTra(prireTra: ServicesGrid) {
        binding.heading.setText(prireTra.heading)
    }

    fun setCalloutFactories(calloutFactory: List<((String?, View) -> Unit)?> = emptyList()) {
        adapter.calloutFactories = calloutFactory
    }

    /**
     * Both checks use equals, so an item whose fields change is treated as a removal plus an
     * insertion rather than an in-place change.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<PrireTraItem>() {
        override fun areItemsTheSame(oldItem: PrireTraItem, newItem: PrireTraItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: PrireTraItem, newItem: PrireTraItem): Boolean = oldItem == newItem
    }

    inner class PrireTraAdapter : ListAdapter<PrireTraItem, PrireTraViewHolder>(ItemDiffCallback) {
        var calloutFactories: List<((String?, View) -> Unit)?> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrireTraViewHolder {
            val binding = PrireTraCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PrireTraViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PrireTraViewHolder, position: Int) {
            val item = getItem(position)
            // Read once so that every factory call for this card uses the same list.
            val factories = calloutFactories
            with(holder.binding) {
                fun Card.setupCard(model: PrireTraItem) {
                    setOnClickListener { onTileClick(model) }
                    cardName.setTextColor(model.cardNameTextColor)
                    cardImage.load(model.image)
                    cardName.setText(model.cardName)
                    // Runs after the name text is set, so the factories see the final text; null
                    // entries are skipped.
                    factories.forEach { it?.invoke(model.label, cardName) }
                }
                card.setupCard(item)
            }
        }
    }

    inner class PrireTraViewHolder(val binding: PrireTraCardBinding) : RecyclerView.ViewHolder(binding.root)
}
