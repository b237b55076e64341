/*
 * SelectionCallback implementation with no members of its own.
 */
package app.stepper2;

import selection.SelectionCallback;

public final class StepperCallback implements SelectionCallback {
}
