/*
 * Holds the text, image, link, sponsor styling, ad and analytics data for one story tile, and
 * returns its tempo asset config as its provider.
 */
package promo.tile

import androidx.annotation.ColorInt
import app.tempo.ProviderSource
import app.tempo.TempoAssetsMetaDataConfig

data class PovStoryTile(
  val clickThroughUri: String?,
  val ctaTitle: String?,
  val heading: String?,
  val imageUrl: String?,
  val subheading: String?,
  val eyeBrow: String?,
  val sponsoredText: String?,
  @ColorInt
  val sponsoredTextColor: Int,
  val adSession: AdSession?,
  val analyticsData: ProgramDetail?,
  val tempoAssetsConfig: TempoAssetsMetaDataConfig?
) : ProviderSource {
  override fun getProvider(): TempoAssetsMetaDataConfig? = tempoAssetsConfig
}
