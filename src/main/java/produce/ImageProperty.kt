package produce

/**
 * The image of a bulleted list item (components.BulletedListItem). The item only carries it: no file of the
 * app reads a member of it, so it has none.
 */
class ImageProperty
