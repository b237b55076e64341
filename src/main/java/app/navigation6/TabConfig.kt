package app.navigation6

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * How a bottom tab builds its root fragment: [factory] takes the data that the tab is opened with
 * (applied filters, ...; null when none) and returns a new fragment each time.
 */
class TabConfig(val factory: (Parcelable?) -> Fragment)
