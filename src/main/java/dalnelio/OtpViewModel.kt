package dalnelio

/**
 * Reports the download status updates of on-demand feature modules.
 */
interface OtpViewModel {
    /** One update of the modules named in [moduleNames], with its attributes. */
    fun trackEvent(moduleNames: String, attributes: Map<String, String>)
}
