/*
 * Value type for a row: title, target Uri, optional title color, divider flag.
 */
package app.ui.marker

import android.net.Uri

data class SubNavigationCell(
        val title: String,
        val clickThroughUri: Uri,
        val titleColor: Int?,
        val dividerEnabled: Boolean
)
