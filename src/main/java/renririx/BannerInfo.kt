package renririx

import seller.listeners.AthenaAssetsMetaDataConfig
import tiles.TileRenderer

class BannerInfo : TileRenderer {
    /** No banner carries Athena assets, as toString shows. */
    override val athenaAssetsConfig: AthenaAssetsMetaDataConfig? = null

    /**
     * Any two instances compare equal; the class carries no state to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerInfo) return false
        return true
    }

    // All instances are equal, so all share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String =
        "RenririxBannerInfo(message=null, cta=null, rank=0, athenaAssetsConfig=null)"
}
