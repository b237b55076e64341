package com.miroro.glass.ui.product.tile.comparisonchart

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that measures without auto-measure.
 */
class AutoMeasureDisabledLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }
}
