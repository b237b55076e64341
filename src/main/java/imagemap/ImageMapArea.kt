package imagemap

/**
 * A tappable area of an interactive image, placed at [x], [y] as the content gives them.
 */
interface ImageMapArea {
    val x: Any?
    val y: Any?
}
