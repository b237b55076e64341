/*
 * Bundles a tile display mode with optional column count, row count and control mode.
 */
package app.display

import app.sections.ControlMode

data class DisplayMode(
    val tileDisplayMode: TileDisplayMode = TileDisplayMode.UNKNOWN,
    val columnsCount: Int? = null,
    val rowsCount: Int? = null,
    val controlMode: ControlMode? = null
)
