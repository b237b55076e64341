/*
 * Custom ConstraintLayout that inflates TextPairBinding into itself and shows a vertical list in
 * binding.recyclerView, backed by a single ExpandableCardAdapter that compares items with
 * CarrierDiffCallback; both are created and wired when the view is constructed.
 */
package com.miroro.glass.tempo.shared.component.packages.ui.view

import app.diff.callback.CarrierDiffCallback
import app.diff.callback.ExpandableCardAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.binding.TextPairBinding
import com.miroro.glass.tempo.shared.component.packages.network.PackagesConfig as PackageData

class PackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: TextPairBinding = TextPairBinding.inflate(LayoutInflater.from(context), this)
    internal val adapter = ExpandableCardAdapter(CarrierDiffCallback)

    init {
        binding.recyclerView
            .apply {
                // Qualified with this@PackageView because inside apply a bare adapter would
                // resolve to the RecyclerView's own property.
                adapter = this@PackageView.adapter
                layoutManager = LinearLayoutManager(context)
                // With no item animator, item changes redraw without the default animations.
                itemAnimator = null
            }
    }

    fun setData(data: PackageData) {
        binding.label
        // Always fails: no package data can be bound here
        throw NullPointerException()
    }
}
