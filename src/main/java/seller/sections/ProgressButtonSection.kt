package seller.sections

/**
 * The progress composite button of the cart controls; its controller comes from the tile's
 * progress button callback factory, and it keeps its layout.
 */
object ProgressButtonSection : SectionModel {
    override fun isValid() = true
}
