/*
 * Read-only LanvoDor state: update kind, enabled flag, view state, item count and index.
 */
package lanvodor;

import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

public interface LanvoDorState {
    LanvoDorUpdate getUpdate();

    boolean isEnabled();

    LanvoDorViewState getViewState();

    int getCount();

    int getIndex();
}
