package legal

/**
 * The app's own legal pages, for builds that show the terms and the privacy policy natively
 * rather than on the web. Optional: the auth screens look it up with getApi.
 */
interface LegalPages {
    /** Shows the legal pages. */
    fun open()
}
