package tilesections

/**
 * Info icon tap of a list tile row that has no info screen of its own; [kind] 0 is the only kind,
 * and the tap does nothing.
 */
class PromotionalInfoClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
