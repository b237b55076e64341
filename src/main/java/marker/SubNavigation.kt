package marker

import app.ui.marker.SubNavigationCell

/** The data of a sub-navigation module: the cells that SubNavigationView lists. */
data class SubNavigation(
    val cells: List<SubNavigationCell>
)
