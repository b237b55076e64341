package seller.events3

import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig

class PrireTraItem : ProviderSource {
    /**
     * This is always null, so the item never carries an assets config.
     */
    override fun getProvider(): TempoAssetsMetaDataConfig? = null

    /**
     * Any two PrireTraItem instances are equal, since the class has no state to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrireTraItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "PrireTraTile(imageUrl=null, name=null, uri=null, cardBackgroundColor=0, cardNameTextColor=0, tempoAssetsConfig=null)"
    }
}
