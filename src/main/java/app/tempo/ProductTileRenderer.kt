package app.tempo

import androidx.annotation.ColorInt

/**
 * What a tile of a category or product list shows: its image (with the colour shown while it
 * loads), its name and the name's colour, the link it opens, and the tempo assets reported with it.
 */
interface ProductTileRenderer {
    val imageUrl: String?

    @get:ColorInt
    val imagePlaceholderColor: Int

    val name: String?

    @get:ColorInt
    val nameColor: Int

    val uri: String?

    val tempoAssetsConfig: TempoAssetsMetaDataConfig?

    /** Supplies the assets config that analytics reports as the tile's provider, if any. */
    val providerSource: ProviderSource?
}
