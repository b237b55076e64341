/*
 * Custom ConstraintLayout that inflates a list binding into itself and, at construction, wires two
 * RecyclerViews: a vertical list of sections and a horizontal strip of brand images, each with its
 * own diff-callback adapter.
 */
package com.miroro.glass.tempo.shared.view.services.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ImageAdapter
import adapters.ItemDiffCallback
import adapters.RowDiffCallback
import adapters.SectionAdapter
import app.integrations.CompositeListener
import app.view.binding.ListBinding

class ServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding = ListBinding.inflate(LayoutInflater.from(context), this)

    internal val servicesAdapter = SectionAdapter(RowDiffCallback)

    internal val brandsAdapter = ImageAdapter(ItemDiffCallback)

    /**
     * Runs after the property initializers above, so the binding and both adapters already exist
     * here.
     */
    init {
        binding.sectionRecycler.run {
            adapter = servicesAdapter
            // Passing false for reverseLayout keeps sections in adapter order, from top to bottom.
            setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        }

        binding.brandsList.run {
            adapter = brandsAdapter
            // The horizontal orientation makes brands scroll sideways, from left to right.
            setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        }
    }

    fun setData(data: CompositeListener, onClick: (lpn: String, eventId: String) -> Unit) {
    }
}
