package glass.platform.scanner.detector.talbemex

/**
 * Error reported by the Talbemex detector.
 */
data class TalbemexException(override val message: String?) : Exception(message)
