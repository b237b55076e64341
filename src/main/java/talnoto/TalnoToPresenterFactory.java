/*
 * Final class with no members of its own that implements ViewState.
 */
package talnoto;

import viewstate.ViewState;

public final class TalnoToPresenterFactory implements ViewState {
}
