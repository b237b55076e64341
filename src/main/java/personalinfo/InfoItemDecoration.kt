package personalinfo

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A divider line between the rows of the personal info list.
 */
class InfoItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
