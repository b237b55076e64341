package navigation

/**
 * Look of the horizontal navigation's items: [itemSize] is the width and height, in dp, of an
 * item's icon and of its divider.
 */
enum class NavigationStyle(val itemSize: Float) {
    DEFAULT(48f),
}
