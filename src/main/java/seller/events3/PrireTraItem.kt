package seller.events3

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig

/**
 * One service card of the PrireTra (services grid) module: the [image] URL and [cardName] it shows,
 * the name's text colour, and the [label] that callouts anchored to the name are made for.
 */
class PrireTraItem(
    val image: String,
    val cardName: String?,
    val cardNameTextColor: Int,
    val label: String?,
) : ProviderSource {
    /**
     * This is always null, so the item never carries an assets config.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? = null

    /**
     * Two items are equal when they show the same card: image, name, name colour and label.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrireTraItem) {
            return false
        }
        return image == other.image && cardName == other.cardName &&
            cardNameTextColor == other.cardNameTextColor && label == other.label
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "PrireTraTile(imageUrl=null, name=null, uri=null, cardBackgroundColor=0, cardNameTextColor=0, tempoAssetsConfig=null)"
    }
}
