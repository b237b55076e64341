package app.display

/**
 * How a product tile collection lays its tiles out, matched by name from the config's
 * tileDisplayMode; anything else is UNKNOWN.
 */
enum class TileDisplayMode {
    LIST,
    TWO_COLUMN_GRID,
    GRID_THREE_BY_TWO,
    UNKNOWN,
}
