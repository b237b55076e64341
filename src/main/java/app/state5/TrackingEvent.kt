/*
 * A closed set of two tracking events, failure and warning, each carrying a message.
 */
package app.state5

internal sealed class TrackingEvent {
    data class TrackFailureEvent(val message: String) : TrackingEvent()
    data class TrackWarningEvent(val message: String) : TrackingEvent()
}
