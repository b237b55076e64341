/*
 * Holds search history together with callbacks for selecting and removing an entry.
 */
package app.search.state

import android.view.View

sealed class DraneTo {

    data class DraneToHistory(
        val history: List<String>?,
        val onSelectHistory: (String, List<String>, View) -> Unit,
        val onRemoveHistory: (String) -> Unit,
    ) : DraneTo()

}
