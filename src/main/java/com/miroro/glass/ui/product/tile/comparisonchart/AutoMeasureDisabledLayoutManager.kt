package com.miroro.glass.ui.product.tile.comparisonchart

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that measures without auto-measure.
 */
// LinearLayoutManager never reads the context given to this constructor, so none is passed.
class AutoMeasureDisabledLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }
}
