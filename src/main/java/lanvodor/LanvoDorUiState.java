/*
 * ViewState holding a LanvoDor snapshot (count, index, update kind and view state), set once in
 * the constructor. Unlike LanvoDorStateImpl, it has no enabled flag or change callback.
 */
package lanvodor;

import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

import viewstate.ViewState;

public final class LanvoDorUiState implements ViewState {
    public final int count;
    public final LanvoDorUpdate update;
    public final int index;
    public final LanvoDorViewState viewState;

    public LanvoDorUiState(int count, LanvoDorUpdate update, int index, LanvoDorViewState viewState) {
        this.count = count;
        this.update = update;
        this.index = index;
        this.viewState = viewState;
    }
}
