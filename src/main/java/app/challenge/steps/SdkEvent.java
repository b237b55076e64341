/*
 * Events a PageStep can report; SDK_READY is the only constant.
 */
package app.challenge.steps;

public enum SdkEvent {
    SDK_READY
}
