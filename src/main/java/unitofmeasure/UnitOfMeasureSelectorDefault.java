/*
 * Marker ViewState with no fields or behaviour of its own.
 */
package unitofmeasure;

import viewstate.ViewState;

public final class UnitOfMeasureSelectorDefault implements ViewState {
}
