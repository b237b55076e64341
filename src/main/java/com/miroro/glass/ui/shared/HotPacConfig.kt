package com.miroro.glass.ui.shared

/**
 * Settings of the hot-item pick-up ("hot pac") flow of a product.
 */
object HotPacConfig {
    /**
     * The hot pac mode of an item, kept in parcels by constant name. Only the default is named in
     * the app.
     */
    enum class Mode {
        UNKNOWN
    }
}
