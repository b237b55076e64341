/*
 * Bundles an optional card config, an optional assets metadata config and an optional title into
 * one value that is both an ExtendedItem and a ContentItem.
 */
package app.briravo

import app.api3.ExtendedItem
import app.content.ContentItem
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoConfig as Card13
import seller.listeners.AthenaAssetsMetaDataConfig as AthenaAssetsConfig

data class BriraVo(
    val briraVoCard: Card13?,
    val athenaAssetsConfig: AthenaAssetsConfig?,
    val title: String?
) : ExtendedItem, ContentItem
