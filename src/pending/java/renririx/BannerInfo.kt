package renririx

import tile.TileRenderer

class BannerInfo : TileRenderer {
    /**
     * Any two instances compare equal; the class carries no state to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerInfo) return false
        return true
    }

    // Hashing is not supported.
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "RenririxBannerInfo(message=null, cta=null, rank=0, athenaAssetsConfig=null)"
}
