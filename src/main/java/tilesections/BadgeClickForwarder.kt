package tilesections

import com.miroro.glass.ui.shared.tag.CustomTag

/** Hands a tap on a badge tag of the tile's badge containers to the badges section's handler. */
class BadgeClickForwarder(private val section: BadgesSection) : (CustomTag) -> Unit {
    override fun invoke(tag: CustomTag) {
        section.onBadgeClick?.invoke(tag)
    }
}
