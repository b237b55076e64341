package seller.sections

/**
 * What a tap on a product tile's tertiary action asks for, handed to the tile's tertiary click
 * listener together with the item: show the item's options, or replace the item.
 */
enum class TileEvent {
    OPTIONS,
    REPLACE,
}
