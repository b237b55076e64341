package com.miroro.glass.ui.product.tile.comparisonchart

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager with p() overridden to return false.
 */
class AutoMeasureDisabledLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {
    override fun p(): Boolean {
        return false
    }
}
