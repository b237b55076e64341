/*
 * Pairs a module name with its current download state as one value.
 */
package app.download

data class DalneLioStatus(val moduleName: String, val state: DownloadStatus)
