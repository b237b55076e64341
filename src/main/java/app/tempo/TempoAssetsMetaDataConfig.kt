/*
 * Wraps a list of TempoAsset entries; equality compares the lists element by element.
 */
package app.tempo

data class TempoAssetsMetaDataConfig(val tempoAssets: List<TempoAsset>)
