package tilesections

import android.view.View

/**
 * Forwards a tap on the sustainability info button to the section's handler. [kind] 0 is the only
 * kind: the list tile's badge row.
 */
class SustainabilityInfoClickAction(
    private val section: SustainabilitySection,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) {
            section.onSustainabilityInfoButtonClick?.invoke(view)
        }
    }
}
