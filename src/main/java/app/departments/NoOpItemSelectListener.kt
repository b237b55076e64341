/*
 * Provides one shared selection callback that ignores the chosen cell.
 */
package app.departments

import app.ui.marker.SubNavigationCell

object NoOpItemSelectListener {
    val instance: (SubNavigationCell) -> Unit = {}
}
