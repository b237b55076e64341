package logging

/**
 * Anything that can report a log tag string.
 */
interface LogTagged {
    val TAG: String
}
